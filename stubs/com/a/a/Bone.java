// Stand-in for a Spine Bone (returned by Skeleton.e(), not named by the code): local x/y/rotation and the world
// position that Skeleton.a() (updateWorldTransform) computes, including the skeleton's position and flipX.
package com.a.a;

public class Bone {
    final ac.BoneData data;
    float x, y, rotation;
    float worldX, worldY;
    /** position and rotation relative to the skeleton origin, before flipX */
    float localX, localY, localRotation;

    Bone(ac.BoneData data) {
        this.data = data;
    }

    /** setRotation(degrees) */
    public void a(float rotation) {
        this.rotation = rotation;
    }

    /** getWorldX() */
    public float b() {
        return worldX;
    }

    /** getRotation() */
    public float c() {
        return rotation;
    }
}
