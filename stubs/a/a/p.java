// Stand-in for the Universal Tween Engine TweenManager (obfuscated name a.a.p): b() advances every running
// tween by one step (durations count steps); a finished tween is removed at the start of the next b().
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
        tweens.removeIf(t -> t.done);
        for (i tween : tweens.toArray(new i[0])) tween.step();
    }

    /** number of running tweens */
    public int c() {
        return tweens.size();
    }
}
