// Stand-in for libGDX Matrix4 (the type of camera field f, never named by the game): the camera hands it to
// the batches and the Box2D debug renderer, none of which draws, so it holds nothing.
package com.badlogic.gdx.math;

/**
 * Holds no values, where libGDX's Matrix4 keeps sixteen floats that start as identity.
 */
public class Matrix4 {
}
