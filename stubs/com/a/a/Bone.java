// Stand-in for a Spine Bone (the root bone Skeleton.e() returns, not named by the code): its rotation and the
// world x that Skeleton.a() (updateWorldTransform) computes from the skeleton's position and flipX.
package com.a.a;

public class Bone {
    float rotation, worldX;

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
