// Stand-in for Spine AnimationState (obfuscated name com.a.a.o), one track (index 0): setAnimation by name,
// time scale, update(delta) advancing time and firing the event keys it crosses and complete each time the
// duration is reached (each loop; never for a zero-length loop), apply(skeleton) marking the skeleton with the
// animation's name, clear, and listeners (start/end on set and clear).
package com.a.a;

import java.util.ArrayList;

public class o {
    private final t data;
    private final ArrayList<AnimationStateListener> listeners = new ArrayList<>();
    private Animation current;
    private boolean loop, fresh;
    private float time, timeScale = 1;

    public o(t data) {
        this.data = data;
    }

    /** addListener */
    public void a(AnimationStateListener listener) {
        listeners.add(listener);
    }

    /** setAnimation(name, loop) */
    public void a(String name, boolean loop) {
        Animation animation = data.data.findAnimation(name);
        if (animation == null) throw new IllegalArgumentException("Animation not found: " + name);
        a();
        current = animation;
        this.loop = loop;
        time = 0;
        fresh = true;
        for (AnimationStateListener l : listeners()) l.start(0);
    }

    /** clearTracks */
    public void a() {
        if (current == null) return;
        current = null;
        for (AnimationStateListener l : listeners()) l.end(0);
    }

    /** setTimeScale */
    public void b(float timeScale) {
        this.timeScale = timeScale;
    }

    /** update(delta) */
    public void a(float delta) {
        Animation animation = current;
        if (animation == null) return;
        float from = fresh ? -1 : time, d = animation.duration;
        fresh = false;
        time += delta * timeScale;
        float to = time;
        boolean cycles = loop && d > 0;
        int last = cycles ? (int) (to / d) : 0;
        for (int c = cycles ? (int) (Math.max(from, 0) / d) : 0; c <= last; c++) {
            for (int k = 0; k < animation.events.length; k++) {
                float at = c * d + animation.eventTimes[k];
                if (at > from && at <= to) {
                    for (AnimationStateListener l : listeners()) l.event(0, animation.events[k]);
                    if (current != animation) return;
                }
            }
            float end = (c + 1) * d;
            if (cycles ? end > from && end <= to : !loop && from < d && to >= d) {
                for (AnimationStateListener l : listeners()) l.complete(0, animation.name, c + 1);
                if (current != animation) return;
            }
        }
    }

    /** apply(skeleton) */
    public void a(ab skeleton) {
        // Only the name is set and no bone or slot is posed, whereas Spine's apply writes each
        // timeline's values onto the skeleton.
        skeleton.animation = current == null ? null : current.name;
    }

    private AnimationStateListener[] listeners() {
        return listeners.toArray(new AnimationStateListener[0]);
    }
}
