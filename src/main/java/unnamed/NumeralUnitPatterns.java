/*
 * Russian agreement of a unit word with the number before it, for the number-and-unit rule of
 * DispatchFunction2 kind 26. unitForms maps each form of a unit word (lower case) to its three
 * forms: nominative singular (1, 21), genitive singular (2-4, and 1 after a preposition that
 * governs the genitive) and genitive plural (5-20, and 2-4 after such a preposition).
 * prefixRegex tells a match that starts with such a preposition ("от 21 года", "более 3 лет");
 * unitRegex a plain "number unit" match, which is left as it is when its form is already right.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class NumeralUnitPatterns {
    public static final Map unitForms = new HashMap();
    public static final WholePattern prefixRegex = new WholePattern(
            "(?iu)(от|до|более|менее|больше|меньше|около|свыше|из|без|после|для)\\s+.*");
    public static final WholePattern unitRegex = new WholePattern("(?u)\\d[\\d\\s\\u00a0]*\\s*\\p{L}+");

    static {
        String[][] units = {
                {"год", "года", "лет"},
                {"день", "дня", "дней"},
                {"месяц", "месяца", "месяцев"},
                {"неделя", "недели", "недель"},
                {"час", "часа", "часов"},
                {"минута", "минуты", "минут"},
                {"секунда", "секунды", "секунд"},
                {"рубль", "рубля", "рублей"},
                {"юань", "юаня", "юаней"},
                {"доллар", "доллара", "долларов"},
                {"штука", "штуки", "штук"},
                {"товар", "товара", "товаров"},
                {"отзыв", "отзыва", "отзывов"},
                {"заказ", "заказа", "заказов"},
                {"раз", "раза", "раз"},
                {"человек", "человека", "человек"},
        };
        for (String[] forms : units) {
            List list = Arrays.asList((Object[]) forms);
            for (String form : forms) {
                unitForms.put(form, list);
            }
        }
    }

    /** A pattern that must match the whole text. */
    public static final class WholePattern {
        public final Pattern pattern;

        public WholePattern(String regex) {
            this.pattern = Pattern.compile(regex);
        }

        public boolean matches(CharSequence text) {
            return this.pattern.matcher(text).matches();
        }
    }
}
