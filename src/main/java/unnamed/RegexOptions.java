/*
 * Options of a regular expression; value holds the java.util.regex.Pattern flags it sets.
 */
package unnamed;

import java.util.regex.Pattern;

public enum RegexOptions {
    IGNORE_CASE(Pattern.CASE_INSENSITIVE),
    MULTILINE(Pattern.MULTILINE);

    public final int value;

    RegexOptions(int value) {
        this.value = value;
    }
}
