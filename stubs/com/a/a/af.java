// Stand-in for Spine Skin (obfuscated name com.a.a.af): attachments by slot index and attachment name.
package com.a.a;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.HashMap;

public class af {
    final String name;
    private final HashMap<String, Region> attachments = new HashMap<>();

    af(String name) {
        this.name = name;
    }

    void put(int slot, String name, Region attachment) {
        attachments.put(slot + ":" + name, attachment);
    }

    Region get(int slot, String name) {
        return attachments.get(slot + ":" + name);
    }

    /** A region attachment: its atlas region and its scaled placement on the bone. */
    static final class Region {
        final String name;
        final TextureAtlas.AtlasRegion region;
        final float x, y, width, height;

        Region(String name, TextureAtlas.AtlasRegion region, float x, float y, float width, float height) {
            this.name = name;
            this.region = region;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
