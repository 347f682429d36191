/*
 * MARKER: the shared stand-in for a missing entry in sparse arrays.
 */
package unnamed;

public final class ArrayDefaults {
    public static final Object MARKER = new Object();

    private ArrayDefaults() {
    }
}
