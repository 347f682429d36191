/*
 * The value of an operation that has none (the w40 unit value).
 */
package unnamed;

public final class NoValue {
    public static final w40 INSTANCE = w40.a;

    private NoValue() {
    }
}
