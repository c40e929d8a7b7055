// Stand-in for Spine SkeletonRenderer (obfuscated name com.a.a.ae): draws nothing; logs one DrawLog line
// `skeleton <file name> <applied animation or -> <x>,<y>` per skeleton drawn.
package com.a.a;

import com.badlogic.gdx.backends.android.DrawLog;
import com.badlogic.gdx.graphics.g2d.r;

public class ae {
    /** draw(batch, skeleton) */
    public void a(r batch, ab skeleton) {
        DrawLog.add("skeleton " + skeleton.data.name + " " + (skeleton.animation == null ? "-" : skeleton.animation)
                + " " + DrawLog.px(skeleton.x) + "," + DrawLog.px(skeleton.y));
    }
}
