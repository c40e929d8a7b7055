// Stand-in for Spine SkeletonData (obfuscated name com.a.a.ac): what SkeletonJson read from one skeleton file:
// the root bone's setup x and rotation, skins (a() = getSkins), events and animations.
package com.a.a;

import com.badlogic.gdx.utils.a_2;
import java.util.ArrayList;

public class ac {
    /** the skeleton file's name without extension */
    final String name;
    float rootX, rootRotation;
    final a_2<af> skins = new a_2<>();
    final ArrayList<y> events = new ArrayList<>();
    final ArrayList<Animation> animations = new ArrayList<>();

    ac(String name) {
        this.name = name;
    }

    /** getSkins() */
    public a_2<af> a() {
        return skins;
    }

    /** findEvent(name), or null */
    public y e(String eventName) {
        for (y event : events) if (event.getName().equals(eventName)) return event;
        return null;
    }

    Animation findAnimation(String animationName) {
        for (Animation animation : animations) if (animation.name.equals(animationName)) return animation;
        return null;
    }
}
