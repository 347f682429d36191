/*
 * Rewrites a regex match into words the speech engine reads well, in Russian or English. It gets
 * the match's group values (0 = the whole match). Kind 3 and 4: a yuan amount written before or
 * after the number (group 1 the digits, which may hold spaces; group 2 the optional fraction).
 * Kind 5: a percentage (group 1 the number).
 */
package unnamed;

import java.util.List;

public final class LocalizedFormatter implements ActionFunction {
    public final String language;
    public final byte kind;

    public LocalizedFormatter(String language, byte kind) {
        this.language = language;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        List groups = (List) arg;
        boolean ru = "ru".equals(language);
        switch (kind) {
            case 3:
            case 4: {
                String digits = ((String) groups.get(1)).replace(" ", "");
                String fraction = groups.size() > 2 ? (String) groups.get(2) : null;
                if (fraction != null && fraction.length() > 0) {
                    // A fractional amount takes the genitive singular in Russian: 12,5 юаня.
                    return digits + (ru ? "," : ".") + fraction + (ru ? " юаня " : " yuan ");
                }
                return digits + " " + (ru ? plural(digits, "юань", "юаня", "юаней") : "yuan") + " ";
            }
            case 5: {
                String number = (String) groups.get(1);
                if (number.indexOf('.') >= 0 || number.indexOf(',') >= 0) {
                    return (ru ? number.replace('.', ',') + " процента" : number + " percent");
                }
                return number + " " + (ru ? plural(number, "процент", "процента", "процентов") : "percent");
            }
            default:
                throw new IllegalStateException("LocalizedFormatter kind " + kind);
        }
    }

    /** Russian noun form for a whole number: 1 юань, 2 юаня, 5 юаней, 11 юаней, 21 юань. */
    public static String plural(String digits, String one, String few, String many) {
        int len = digits.length();
        int last = len > 0 ? digits.charAt(len - 1) - '0' : 0;
        int lastTwo = len > 1 ? (digits.charAt(len - 2) - '0') * 10 + last : last;
        if (lastTwo >= 11 && lastTwo <= 14) {
            return many;
        }
        if (last == 1) {
            return one;
        }
        if (last >= 2 && last <= 4) {
            return few;
        }
        return many;
    }
}
