/*
 * A pair whose files read its values as a and b; the same pair as Pair (first and second hold
 * the same values).
 */
package unnamed;

public class et extends Pair {
    public final Object a;

    public final Object b;

    public et(Object a, Object b) {
        super(a, b);
        this.a = a;
        this.b = b;
    }
}
