// Stand-in for Spine Skeleton (obfuscated name com.a.a.ab): bones (root = first), slot attachments, skin,
// position, flipX and the setup pose; `animation` is the name AnimationState.apply last put on it.
package com.a.a;

public class ab {
    final ac data;
    final Bone[] bones;
    final af.Region[] attachments;
    af skin;
    float x, y;
    boolean flipX;
    String animation;

    public ab(ac data) {
        this.data = data;
        bones = new Bone[data.bones.size()];
        for (int i = 0; i < bones.length; i++) bones[i] = new Bone(data.bones.get(i));
        attachments = new af.Region[data.slots.size()];
        b();
    }

    /** updateWorldTransform() */
    public void a() {
        // Only positions are worked out: bone scale and shear are never read, no world rotation is
        // stored, and flipX mirrors x alone, whereas Spine builds each bone's full world
        // transform.
        for (Bone bone : bones) {
            if (bone.data.parent < 0) {
                bone.localX = bone.x;
                bone.localY = bone.y;
                bone.localRotation = bone.rotation;
            } else {
                Bone parent = bones[bone.data.parent];
                double r = Math.toRadians(parent.localRotation);
                float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
                bone.localX = parent.localX + bone.x * cos - bone.y * sin;
                bone.localY = parent.localY + bone.x * sin + bone.y * cos;
                bone.localRotation = parent.localRotation + bone.rotation;
            }
            bone.worldX = x + (flipX ? -bone.localX : bone.localX);
            bone.worldY = y + bone.localY;
        }
    }

    /** setFlipX */
    public void a(boolean flipX) {
        this.flipX = flipX;
    }

    /** setSkin: slots whose current (or setup) attachment name exists in the new skin take its attachment. */
    public void a(af newSkin) {
        for (int i = 0; i < attachments.length; i++) {
            String name = attachments[i] != null ? attachments[i].name : data.slots.get(i).attachment;
            // A null newSkin throws here once a slot has an attachment name, though Spine's
            // setSkin accepts null. Spine also swaps only attachments taken from the old skin.
            af.Region attachment = name == null ? null : newSkin.get(i, name);
            if (attachment != null) attachments[i] = attachment;
        }
        skin = newSkin;
    }

    /** setX */
    public void a(float x) {
        this.x = x;
    }

    /** setY */
    public void b(float y) {
        this.y = y;
    }

    /** setAttachment(slotName, attachmentName) */
    public void a(String slotName, String attachmentName) {
        int slot = data.findSlot(slotName);
        if (slot < 0) throw new IllegalArgumentException("Slot not found: " + slotName);
        af.Region attachment = null;
        if (attachmentName != null) {
            attachment = attachment(slot, attachmentName);
            if (attachment == null)
                throw new IllegalArgumentException("Attachment not found: " + attachmentName + ", for slot: " + slotName);
        }
        attachments[slot] = attachment;
    }

    /** setToSetupPose(): bones and slot attachments */
    public void b() {
        for (Bone bone : bones) {
            bone.x = bone.data.x;
            bone.y = bone.data.y;
            bone.rotation = bone.data.rotation;
        }
        for (int i = 0; i < attachments.length; i++) {
            String name = data.slots.get(i).attachment;
            attachments[i] = name == null ? null : attachment(i, name);
        }
    }

    /** getData() */
    public ac c() {
        return data;
    }

    /** getRootBone() */
    public Bone e() {
        return bones.length == 0 ? null : bones[0];
    }

    /** getX() */
    public float g() {
        return x;
    }

    /** getY() */
    public float h() {
        return y;
    }

    private af.Region attachment(int slot, String name) {
        af.Region attachment = skin == null ? null : skin.get(slot, name);
        if (attachment == null && data.defaultSkin != null) attachment = data.defaultSkin.get(slot, name);
        return attachment;
    }
}
