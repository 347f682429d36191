/*
 * Text helpers: trim removes leading and trailing whitespace (Character.isWhitespace, so also
 * non-ASCII spaces).
 */
package unnamed;

public final class CharSequences {
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }
}
