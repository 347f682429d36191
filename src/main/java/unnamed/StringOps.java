/*
 * String helpers of the promo text and dictionary code.
 */
package unnamed;

public final class StringOps {
    private StringOps() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringTrimmer.trim(text);
    }

    public static CharSequence trimStart(CharSequence text) {
        int start = 0;
        while (start < text.length() && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        return text.subSequence(start, text.length());
    }

    /** Removes the given characters from both ends. */
    public static String trimChars(String text, char[] chars) {
        String set = new String(chars);
        int start = 0;
        int end = text.length();
        while (start < end && set.indexOf(text.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && set.indexOf(text.charAt(end - 1)) >= 0) {
            end--;
        }
        return text.substring(start, end);
    }

    public static boolean containsChar(CharSequence chars, char c) {
        for (int i = 0; i < chars.length(); i++) {
            if (chars.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }

    public static Character firstCharOrNull(String text) {
        return text.isEmpty() ? null : Character.valueOf(text.charAt(0));
    }

    /** The text before the first delimiter, or all of it. */
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    /** At most length characters of the text. */
    public static String truncate(int length, String text) {
        return text.length() <= length ? text : text.substring(0, length);
    }
}
