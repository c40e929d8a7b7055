// Stand-in for Spine Skin (obfuscated name com.a.a.af): the code only passes a skin from SkeletonData.a()
// (getSkins) to Skeleton.a(skin); attachments are not kept, as nothing reads them.
package com.a.a;

public class af {
}
