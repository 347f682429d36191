/*
 * Limits on number text from JSON: a string over 10000 characters, or a decimal whose exponent\n *
 * is over 10000 in size, is refused with NumberFormatException.
 */
package unnamed;

import java.math.BigDecimal;

public final class NumberParsing {
    private static final int MAX_LENGTH = 10000;

    private NumberParsing() {
    }

    public static void checkLength(String text) {
        if (text.length() > MAX_LENGTH) {
            throw new NumberFormatException("Number string too large: " + text.substring(0, 30) + "...");
        }
    }

    public static BigDecimal parseBigDecimal(String text) {
        checkLength(text);
        BigDecimal value = new BigDecimal(text);
        if (Math.abs((long) value.scale()) >= MAX_LENGTH) {
            throw new NumberFormatException("Number has unsupported scale: " + text);
        }
        return value;
    }
}
