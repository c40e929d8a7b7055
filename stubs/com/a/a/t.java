// Stand-in for Spine AnimationStateData (obfuscated name com.a.a.t): the SkeletonData whose animations an
// AnimationState plays (no mixing is used by the code).
package com.a.a;

public class t {
    final ac data;

    public t(ac data) {
        this.data = data;
    }
}
