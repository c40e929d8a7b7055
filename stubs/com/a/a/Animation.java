// Stand-in for a Spine Animation (not named by the code): name, duration (the last key time of any timeline)
// and the event keys; other timelines are read for the duration only.
package com.a.a;

final class Animation {
    final String name;
    final float duration;
    final float[] eventTimes;
    final y[] events;

    Animation(String name, float duration, float[] eventTimes, y[] events) {
        this.name = name;
        this.duration = duration;
        this.eventTimes = eventTimes;
        this.events = events;
    }
}
