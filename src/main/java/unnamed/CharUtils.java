/*
 * Character helpers: equality with or without case, and whether a character is trimmed as
 * whitespace.
 */
package unnamed;

/**
 * Compares two characters, optionally ignoring case, and tells whether a character is trimmed as
 * whitespace; charsEqual runs the same test as equalsChar.
 */
public abstract class CharUtils {
    public static boolean equalsChar(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        // Lowercasing the uppercased forms also matches letters whose uppercase forms differ but
        // whose lowercase forms agree.
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    public static boolean charsEqual(char first, char second, boolean ignoreCase) {
        return equalsChar(first, second, ignoreCase);
    }

    public static boolean isTrimChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
