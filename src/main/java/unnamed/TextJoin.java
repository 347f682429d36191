/*
 * Joins two texts with a separator between them.
 */
package unnamed;

public final class TextJoin {
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
