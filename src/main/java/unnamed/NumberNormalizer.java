/*
 * Holds the patterns that find numbers and non-yuan currencies in Chinese labels and their
 * translations, and a table of spelled-out number stems keyed by digit. It also has a helper that
 * normalizes a numeric string by dropping leading zeros.
 */
package unnamed;

import java.util.Map;

public abstract class NumberNormalizer {
    public static final TextPattern EMPTY = new TextPattern("");
    public static final TextPattern EMPTY_IGNORE_CASE;
    public static final TextPattern CURRENCY_PATTERN;
    public static final TextPattern SECOND_EMPTY_IGNORE_CASE;
    public static final Map NUMBER_WORDS;
    /** A number in a Chinese label: group 1 the digits (with thousands commas), group 2 the
     *  decimal part, group 3 a unit written after it. */
    public static final TextPattern NUMBER_PATTERN = new TextPattern(
            "(\\d{1,3}(?:,\\d{3})+|\\d+)(\\.\\d+)?\\s*(\u65a4|\u516c\u65a4|\u5343\u514b|\u514b|\u4e24|\u5143|\u5757|\u6298|\u4e07|\u5343|\u4ebf|\u7c73|\u5398\u7c73|\u6beb\u5347|\u5347|%)?");
    /** A currency other than the yuan named in a Russian translation. */
    public static final Regex CURRENCY_RU = new Regex("(?iu)\u0440\u0443\u0431|\u0434\u043e\u043b\u043b\u0430\u0440|\u0435\u0432\u0440\u043e|\u0438\u0435\u043d|[$\uff04\u20ac\u20bd]");
    /** A currency other than the yuan named in a translation into another language. */
    public static final Regex CURRENCY_OTHER;
    /** A currency other than the yuan in the Chinese source. */
    public static final Regex SOURCE_CURRENCY = new Regex("[$\uff04\u20ac\u20bd]|\u7f8e\u5143|\u6b27\u5143|\u65e5\u5143|\u5362\u5e03|\u6e2f\u5143|(?i:usd|eur|rub)");

    static {
        RegexOptions options = RegexOptions.IGNORE_CASE;
        EMPTY_IGNORE_CASE = new TextPattern("", options);
        CURRENCY_PATTERN = new TextPattern("\\b(rubles?|dollars?|yen|euros?|usd)\\b|[$＄€₽]", options);
        // CURRENCY_OTHER is the case-insensitive English currency-word and symbol pattern turned
        // into a Regex, so both share one definition.
        CURRENCY_OTHER = CURRENCY_PATTERN.toRegex();
        SECOND_EMPTY_IGNORE_CASE = new TextPattern("", options);
        // Each key is a digit string, and each non-empty value is an alternation of Russian and
        // English word stems for that number.
        NUMBER_WORDS = HashCapacities.mapOf(
                new KeyValue("1", "перв|один|одн|раз|one|first|single|an? "),
                new KeyValue("2", "дв|втор|оба|two|second|both|twice|double"),
                new KeyValue("3", "тр[иеё]|трё|three|third|triple"),
                new KeyValue("4", "четыр|четвер|four"),
                new KeyValue("5", ""),
                new KeyValue("6", ""),
                new KeyValue("7", ""),
                new KeyValue("8", "вос[еь]м|eight"),
                new KeyValue("9", ""),
                new KeyValue("10", "")
        );
    }

    /**
     * Drops leading '0' characters and puts back a single "0" when nothing is left or a '.' would
     * lead: "007" gives "7" and "000" gives "0".
     */
    public static String stripLeadingZeros(String string) {
        String response;
        // Strings that contain a dot first go through StringHelpers.trimChar for '0' and then for
        // '.'.
        if (StringHelpers.contains(string, '.')) {
            response = StringHelpers.trimChar(StringHelpers.trimChar(string, '0'), '.');
        } else {
            response = string;
        }
        char[] charsToTrim = {'0'};
        // Throws NullPointerException here when response is null.
        response.getClass();
        int length = response.length();
        int iPre = 0;
        String iRes = "";
        while (true) {
            if (iPre >= length) {
                break;
            } else {
                char charNext = response.charAt(iPre);
                int c = 0;
                // Scans the one-element trim set. c ends at -1 when the character is not '0',
                // which marks the first kept position.
                while (true) {
                    if (c >= 1) {
                        c = -1;
                        break;
                    } else if (charNext == charsToTrim[c]) {
                        break;
                    } else {
                        c++;
                    }
                }
                if (c < 0) {
                    iRes = response.subSequence(iPre, response.length()).toString();
                    break;
                } else {
                    iPre++;
                }
            }
        }
        return iRes.length() == 0 || iRes.charAt(0) == '.' ? "0".concat(iRes) : iRes;
    }
}
