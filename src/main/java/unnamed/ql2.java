/*
 * Holds the emoji metadata list (a).
 */
package unnamed;

public final class ql2 {
    public final Object a;

    public ql2(Object a) {
        this.a = a;
    }
}
