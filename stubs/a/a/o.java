// Stand-in for the Universal Tween Engine TweenEquations (obfuscated name a.a.o): the two equations the code names.
package a.a;

public class o {
    /** Linear. */
    public static final TweenEquation a_3 = t -> t;
    /** Quadratic ease-out. */
    public static final TweenEquation A = t -> t * (2 - t);
}
