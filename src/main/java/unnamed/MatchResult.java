/*
 * A match of a regular expression in an input, made by the regex helpers from a matcher that has
 * just found it; the same match as RegexMatch and yn.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatchResult extends yn {
    public MatchResult(Matcher matcher, CharSequence input) {
        super(matcher, input);
    }
}
