/*
 * String helpers of StringUtils, with the few these files add: trimChar (drops the given
 * character from the end), stripFragment (the text before the first delimiter) and take (at most n
 * first characters).
 */
package unnamed;

public abstract class StringHelpers extends StringUtils {
    public static String trimChar(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    public static String stripFragment(String text, char delimiter) {
        return beforeChar(text, delimiter);
    }

    public static String take(int n, String text) {
        return truncate(n, text);
    }
}
