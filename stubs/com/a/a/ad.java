// Stand-in for Spine SkeletonJson (obfuscated name com.a.a.ad): reads the skeleton JSON (format before 3.8,
// `skins` an object) with org.json: bones, slots, skins with region attachments found in the atlas by
// path/name, events, and animations (duration = last key time; event keys). Positions and sizes are scaled.
package com.a.a;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ad {
    private final TextureAtlas atlas;
    private float scale = 1;

    public ad(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    /** setScale */
    public void a(float scale) {
        this.scale = scale;
    }

    /** readSkeletonData(file) */
    public ac a(a_2 file) {
        ac data = new ac(file.nameWithoutExtension());
        try {
            JSONObject root = new JSONObject(file.readString());
            // Only bones, slots, skins, events and animations are read; the constraints and other
            // sections that Spine's SkeletonJson loads are ignored.
            JSONArray list = root.optJSONArray("bones");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject map = list.getJSONObject(i);
                ac.BoneData bone = new ac.BoneData();
                bone.name = map.getString("name");
                String parent = map.optString("parent", null);
                if (parent != null && (bone.parent = data.findBone(parent)) < 0)
                    throw new RuntimeException("Parent bone not found: " + parent);
                bone.x = (float) map.optDouble("x", 0) * scale;
                bone.y = (float) map.optDouble("y", 0) * scale;
                // Bone length, scale and shear are not read, and slots keep only name, bone and
                // attachment, with no color or blend.
                bone.rotation = (float) map.optDouble("rotation", 0);
                data.bones.add(bone);
            }
            list = root.optJSONArray("slots");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject map = list.getJSONObject(i);
                ac.SlotData slot = new ac.SlotData();
                slot.name = map.getString("name");
                String bone = map.getString("bone");
                if ((slot.bone = data.findBone(bone)) < 0) throw new RuntimeException("Slot bone not found: " + bone);
                slot.attachment = map.optString("attachment", null);
                data.slots.add(slot);
            }
            JSONObject skins = root.optJSONObject("skins");
            for (Iterator<String> s = keys(skins); s.hasNext(); ) {
                af skin = new af(s.next());
                JSONObject slots = skins.getJSONObject(skin.name);
                for (Iterator<String> n = slots.keys(); n.hasNext(); ) {
                    String slotName = n.next();
                    int slot = data.findSlot(slotName);
                    if (slot < 0) throw new RuntimeException("Slot not found: " + slotName);
                    JSONObject attachments = slots.getJSONObject(slotName);
                    for (Iterator<String> a = attachments.keys(); a.hasNext(); ) {
                        String name = a.next();
                        JSONObject map = attachments.getJSONObject(name);
                        // Other attachment types are skipped without error, where Spine builds
                        // meshes, bounding boxes and the rest.
                        if (!map.optString("type", "region").equals("region")) continue;
                        String path = map.optString("path", map.optString("name", name));
                        TextureAtlas.AtlasRegion region = atlas.findRegion(path);
                        if (region == null)
                            throw new RuntimeException("Region not found in atlas: " + path + " (region attachment: " + name + ")");
                        skin.put(slot, name, new af.Region(name, region, (float) map.optDouble("x", 0) * scale,
                                (float) map.optDouble("y", 0) * scale, (float) map.optDouble("width", 32) * scale,
                                (float) map.optDouble("height", 32) * scale));
                    }
                }
                data.skins.a(skin);
                if (skin.name.equals("default")) data.defaultSkin = skin;
            }
            JSONObject events = root.optJSONObject("events");
            // Events keep only their name; the int, float and string values Spine reads are
            // dropped.
            for (Iterator<String> e = keys(events); e.hasNext(); ) data.events.add(new y(e.next()));
            JSONObject animations = root.optJSONObject("animations");
            for (Iterator<String> n = keys(animations); n.hasNext(); ) {
                String name = n.next();
                JSONObject map = animations.getJSONObject(name);
                JSONArray keys = map.optJSONArray("events");
                int count = keys == null ? 0 : keys.length();
                float[] times = new float[count];
                y[] fired = new y[count];
                for (int i = 0; i < count; i++) {
                    JSONObject key = keys.getJSONObject(i);
                    times[i] = (float) key.optDouble("time", 0);
                    if ((fired[i] = data.e(key.getString("name"))) == null)
                        throw new RuntimeException("Event not found: " + key.getString("name"));
                }
                data.animations.add(new Animation(name, lastTime(map), times, fired));
            }
        } catch (JSONException e) {
            throw new RuntimeException("Error reading skeleton file: " + file.path(), e);
        }
        return data;
    }

    private static Iterator<String> keys(JSONObject map) {
        return map == null ? java.util.Collections.<String>emptyIterator() : map.keys();
    }

    /** The largest "time" of any key anywhere in an animation. */
    private static float lastTime(Object node) throws JSONException {
        float max = 0;
        if (node instanceof JSONObject) {
            JSONObject map = (JSONObject) node;
            if (map.has("time")) max = (float) map.getDouble("time");
            for (Iterator<String> n = map.keys(); n.hasNext(); ) max = Math.max(max, lastTime(map.get(n.next())));
        } else if (node instanceof JSONArray) {
            JSONArray list = (JSONArray) node;
            for (int i = 0; i < list.length(); i++) max = Math.max(max, lastTime(list.get(i)));
        }
        return max;
    }
}
