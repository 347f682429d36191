package unnamed;

import java.util.Map;

public abstract class NumberNormalizer {
    public static final TextPattern EMPTY = new TextPattern("");
    public static final TextPattern EMPTY_IGNORE_CASE;
    public static final TextPattern CURRENCY_PATTERN;
    public static final TextPattern SECOND_EMPTY_IGNORE_CASE;
    public static final Map NUMBER_WORDS;

    static {
        RegexOptions options = RegexOptions.IGNORE_CASE;
        EMPTY_IGNORE_CASE = new TextPattern("", options);
        CURRENCY_PATTERN = new TextPattern("\\b(rubles?|dollars?|yen|euros?|usd)\\b|[$＄€₽]", options);
        SECOND_EMPTY_IGNORE_CASE = new TextPattern("", options);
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

    public static String stripLeadingZeros(String string) {
        String response;
        if (StringHelpers.contains(string, '.')) {
            response = StringHelpers.trimChar(StringHelpers.trimChar(string, '0'), '.');
        } else {
            response = string;
        }
        char[] charsToTrim = {'0'};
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
