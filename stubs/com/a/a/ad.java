// Stand-in for Spine SkeletonJson (obfuscated name com.a.a.ad): reads from the skeleton JSON (format before 3.8,
// `skins` an object) with org.json what the code uses: the root bone's x (scaled) and rotation, one skin per
// entry of `skins`, events, and animations (duration = last key time; event keys). No attachment is kept, so
// the atlas is not needed.
package com.a.a;

import com.badlogic.gdx.c.a_2;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ad {
    private float scale = 1;

    public ad(TextureAtlas atlas) {}

    /** setScale */
    public void a(float scale) {
        this.scale = scale;
    }

    /** readSkeletonData(file) */
    public ac a(a_2 file) {
        ac data = new ac(file.nameWithoutExtension());
        try {
            JSONObject root = new JSONObject(file.readString());
            JSONObject bone = root.getJSONArray("bones").getJSONObject(0);
            data.rootX = (float) bone.optDouble("x", 0) * scale;
            data.rootRotation = (float) bone.optDouble("rotation", 0);
            for (Iterator<String> s = root.getJSONObject("skins").keys(); s.hasNext(); s.next()) data.skins.a(new af());
            for (Iterator<String> e = root.getJSONObject("events").keys(); e.hasNext(); ) data.events.add(new y(e.next()));
            JSONObject animations = root.getJSONObject("animations");
            for (Iterator<String> n = animations.keys(); n.hasNext(); ) {
                String name = n.next();
                JSONObject map = animations.getJSONObject(name);
                JSONArray keys = map.optJSONArray("events");
                int count = keys == null ? 0 : keys.length();
                float[] times = new float[count];
                y[] fired = new y[count];
                for (int i = 0; i < count; i++) {
                    JSONObject key = keys.getJSONObject(i);
                    times[i] = (float) key.optDouble("time", 0);
                    fired[i] = data.e(key.getString("name"));
                }
                data.animations.add(new Animation(name, lastTime(map), times, fired));
            }
        } catch (JSONException e) {
            throw new RuntimeException("Error reading skeleton file: " + file.path(), e);
        }
        return data;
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
