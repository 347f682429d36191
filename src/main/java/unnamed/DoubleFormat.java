/*
 * Whether a text is a plain decimal number (digits, at most one point) that parseDouble reads.
 */
package unnamed;

import java.util.regex.Pattern;

public final class DoubleFormat {
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");

    private DoubleFormat() {
    }

    public static boolean isValid(String text) {
        return NUMBER.matcher(text).matches();
    }
}
