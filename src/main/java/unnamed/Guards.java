/*
 * Preconditions of the ML Kit component factories: ensure() makes sure the ML Kit context exists
 * (it throws IllegalStateException before the application has started).
 */
package unnamed;

public final class Guards {
    public static void ensure() {
        InitHelper.get();
    }
}
