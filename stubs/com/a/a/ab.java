// Stand-in for Spine Skeleton (obfuscated name com.a.a.ab): position, flipX, the root bone (the only bone the code
// reads) and the setup pose; `animation` is the name AnimationState.apply last put on it. Skins and slot
// attachments are taken but not kept, as nothing reads them.
package com.a.a;

public class ab {
    final ac data;
    final Bone root = new Bone();
    float x, y;
    boolean flipX;
    String animation;

    public ab(ac data) {
        this.data = data;
        b();
    }

    /** updateWorldTransform(): the root bone's world x */
    public void a() {
        root.worldX = x + (flipX ? -data.rootX : data.rootX);
    }

    /** setFlipX */
    public void a(boolean flipX) {
        this.flipX = flipX;
    }

    /** setSkin */
    public void a(af newSkin) {}

    /** setX */
    public void a(float x) {
        this.x = x;
    }

    /** setY */
    public void b(float y) {
        this.y = y;
    }

    /** setAttachment(slotName, attachmentName) */
    public void a(String slotName, String attachmentName) {}

    /** setToSetupPose(): the root bone's rotation */
    public void b() {
        root.rotation = data.rootRotation;
    }

    /** getData() */
    public ac c() {
        return data;
    }

    /** getRootBone() */
    public Bone e() {
        return root;
    }

    /** getY() */
    public float h() {
        return y;
    }
}
