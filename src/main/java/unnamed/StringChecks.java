/*
 * String tests of the library code.
 */
package unnamed;

public final class StringChecks {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
