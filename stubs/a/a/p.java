// Stand-in for the Universal Tween Engine TweenManager (obfuscated name a.a.p): b() advances every running
// tween by one step (durations count steps); finished tweens are removed at once.
package a.a;

import java.util.ArrayList;

public class p {
    final ArrayList<i> tweens = new ArrayList<>();

    /** killAll */
    public void a() {
        tweens.clear();
    }

    /** update: one step */
    public void b() {
        for (i tween : tweens.toArray(new i[0])) {
            if (tween.step()) tweens.remove(tween);
        }
    }

    /** number of running tweens */
    public int c() {
        return tweens.size();
    }
}
