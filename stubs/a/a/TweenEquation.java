// Stand-in for the Universal Tween Engine TweenEquation (not named by the code): maps progress 0..1 to eased 0..1.
package a.a;

public interface TweenEquation {
    float compute(float t);
}
