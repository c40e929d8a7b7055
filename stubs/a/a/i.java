// Stand-in for the Universal Tween Engine Tween (obfuscated name a.a.i): accessor registry by target class
// (superclasses searched), to(target, duration) with chained target(x, y), ease(equation) and start(manager).
// The tween type passed to the accessor is always 0 (the values are {x, y}); start values are read at the first step.
package a.a;

import java.util.HashMap;

public class i {
    private static final HashMap<Class<?>, TweenAccessor<?>> accessors = new HashMap<>();

    private final Object target;
    private final float duration;
    private float[] from, to = new float[0];
    private TweenEquation ease = o.a_3;
    private TweenAccessor<Object> accessor;
    private int step;
    boolean done;

    private i(Object target, float duration) {
        this.target = target;
        this.duration = duration;
    }

    /** registerAccessor */
    public static void a(Class<?> type, TweenAccessor<?> accessor) {
        accessors.put(type, accessor);
    }

    /** to(target, duration) */
    public static i a(Object target, float duration) {
        return new i(target, duration);
    }

    /** target(x, y) */
    public i a(float x, float y) {
        to = new float[] {x, y};
        return this;
    }

    /** ease */
    public i a(TweenEquation equation) {
        ease = equation;
        return this;
    }

    /** start in the manager */
    @SuppressWarnings("unchecked")
    public i a(p manager) {
        for (Class<?> c = target.getClass(); c != null && accessor == null; c = c.getSuperclass()) {
            accessor = (TweenAccessor<Object>) accessors.get(c);
        }
        if (accessor == null) throw new RuntimeException("No TweenAccessor was found for the target " + target.getClass().getName());
        manager.tweens.add(this);
        return this;
    }

    /** Advances one step and sets the values; true once the tween has reached its end. */
    boolean step() {
        if (from == null) accessor.getValues(target, 0, from = new float[to.length]);
        step++;
        // Progress counts calls, not seconds. The Universal Tween Engine advances a tween by the
        // delta given to its manager's update, while here a duration of 10 ends on the tenth step
        // whatever time passed.
        float t = duration <= 0 ? 1 : Math.min(1, step / duration);
        float e = ease.compute(t);
        float[] values = new float[to.length];
        for (int k = 0; k < values.length; k++) values[k] = from[k] + (to[k] - from[k]) * e;
        accessor.setValues(target, 0, values);
        return done = t >= 1;
    }
}
