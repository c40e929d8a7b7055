// Stand-in for the Spine AnimationStateListener (not named by the code; name per CONTRACTS.md). All callbacks are
// no-ops by default. The stand-in has one track, index 0; event() gets the SkeletonData's own EventData instance.
package com.a.a;

public interface AnimationStateListener {
    default void event(int trackIndex, y event) {}

    default void complete(int trackIndex, String animation, int loopCount) {}

    default void start(int trackIndex) {}

    default void end(int trackIndex) {}
}
