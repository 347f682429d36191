/*
 * Joins texts in order.
 */
package unnamed;

/**
 * Static helpers that join two or three texts in order with the + operator, so a null part appears
 * as "null". The private constructor keeps it from being instantiated.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String joinTwo(String first, String second) {
        return first + second;
    }

    public static String joinParts(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
