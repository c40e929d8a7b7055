// Stand-in for the Universal Tween Engine TweenAccessor (not named by the code; name per CONTRACTS.md):
// reads and writes the tweened values of a target. The stand-in's tweens use tweenType 0 with values {x, y}.
package a.a;

public interface TweenAccessor<T> {
    int getValues(T target, int tweenType, float[] returnValues);

    void setValues(T target, int tweenType, float[] newValues);
}
