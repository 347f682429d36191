/*
 * Parses decimal text (an optional sign, then digits) to a Long or an Integer, giving null for
 * null, empty or malformed text and for a value out of range.
 */
package unnamed;

public abstract class LongParser {
    public static Long parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Long.valueOf(Long.parseLong(text, 10));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long parseLong(String text) {
        return parse(text);
    }

    public static Long parseOrNull(String text) {
        return parse(text);
    }

    public static Long toLongOrNull(String text) {
        return parse(text);
    }

    public static Integer parseInt(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(text, 10));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer parseIntOrNull(String text) {
        return parseInt(text);
    }

    public static Integer toIntOrNull(String text) {
        return parseInt(text);
    }
}
