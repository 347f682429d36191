/*
 * A compiled regular expression (nativePattern) whose findAll gives every match in a text, as a
 * sequence of matches from left to right.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    public static FilteredSequence findAll(RegexPattern pattern, CharSequence text) {
        ArrayList<MatchResult> matches = new ArrayList<>();
        Matcher matcher = pattern.nativePattern.matcher(text);
        while (matcher.find()) {
            // Each match keeps a matcher of its own, stopped at that match.
            Matcher own = pattern.nativePattern.matcher(text);
            own.find(matcher.start());
            matches.add(new MatchResult(own, text));
        }
        return new FilteredSequence(matches::iterator);
    }
}
