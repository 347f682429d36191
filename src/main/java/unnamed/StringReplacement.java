/*
 * Replaces every occurrence of a text by another.
 */
package unnamed;

public final class StringReplacement {
    private StringReplacement() {
    }

    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
