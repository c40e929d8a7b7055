// Stand-in for Spine EventData (obfuscated name com.a.a.y): one instance per event name in a SkeletonData.
package com.a.a;

public class y {
    private final String name;

    y(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
