// Stand-in for Spine SkeletonData (obfuscated name com.a.a.ac): what SkeletonJson read from one skeleton file:
// bones, slots, skins (a() = getSkins, the "default" skin among them), events and animations.
package com.a.a;

import com.badlogic.gdx.utils.a_2;
import java.util.ArrayList;

public class ac {
    /** the skeleton file's name without extension */
    final String name;
    final ArrayList<BoneData> bones = new ArrayList<>();
    final ArrayList<SlotData> slots = new ArrayList<>();
    final a_2<af> skins = new a_2<>();
    af defaultSkin;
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

    int findBone(String boneName) {
        for (int i = 0; i < bones.size(); i++) if (bones.get(i).name.equals(boneName)) return i;
        return -1;
    }

    int findSlot(String slotName) {
        for (int i = 0; i < slots.size(); i++) if (slots.get(i).name.equals(slotName)) return i;
        return -1;
    }

    static final class BoneData {
        String name;
        int parent = -1;
        float x, y, rotation;
    }

    static final class SlotData {
        String name;
        int bone;
        String attachment;
    }
}
