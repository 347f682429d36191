/*
 * Small text helpers for the numeral rules: the index of a character in a text, the first
 * character (or null for an empty text), and the last n characters of a text (the digits that
 * decide a Russian plural form).
 */
package unnamed;

public final class CharSeqHelpers {
    /** Index of c in text from start, or -1; flags (ignore-case off) are accepted as given. */
    public static int indexOfChar(char c, int start, int flags, CharSequence text) {
        return text.toString().indexOf(c, start);
    }

    public static Character firstCharOrNull(CharSequence text) {
        return text.length() == 0 ? null : Character.valueOf(text.charAt(0));
    }

    public static char firstChar(CharSequence text) {
        if (text.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(0);
    }

    /** The last n characters (all of a shorter text). */
    public static String takeChars(int n, String text) {
        return text.length() <= n ? text : text.substring(text.length() - n);
    }
}
