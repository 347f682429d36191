/*
 * Provides null-checked string helpers: a character replace, a substring replace-all built in one
 * StringBuilder, and a prefix test.
 */
package unnamed;

/**
 * Extended text utilities.
 */
public abstract class TextUtils2 extends TextUtilsBase {

    public static String replaceChars(String str, char search, char r) {
        str.getClass();
        String ret = str.replace(search, r);
        ret.getClass();
        return ret;
    }

    /**
     * Replaces each occurrence in a string.
     */
    public static String replaceAllOccurrences(String str, String from, String to) {
        str.getClass();
        from.getClass();
        int curr = StringUtils.indexOf(str, from, 0, false);
        // With no match, the original string object is returned.
        if (curr < 0) {
            return str;
        }
        int length = from.length();
        // Searches advance by at least one character, so an empty from cannot loop in place.
        int inc = 1;
        if (length >= 1) {
            inc = length;
        }
        // The initial capacity assumes one replacement; a negative sum means int overflow.
        int remaining = str.length() - length;
        int len = to.length() + remaining;
        if (len < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(len);
        int prev = 0;
        while (true) {
            // Example: "a-b-c" with from "-" and to "+" appends "a+" then "b+", the next search
            // finds nothing, and the tail "c" gives "a+b+c".
            sb = sb.append(str, prev, curr).append(to);
            prev = curr + length;
            if (curr < str.length()) {
                curr = StringUtils.indexOf(str, from, curr + inc, false);
                if (curr > 0) {
                    continue;
                }
            }
            return sb.append(str, prev, str.length()).toString();
        }
    }


    public static boolean hasPrefix(String str, String range) {
        str.getClass();
        return str.startsWith(range);
    }
}
