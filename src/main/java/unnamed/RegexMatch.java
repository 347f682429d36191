/*
 * One match of a regular expression in an input: its text (value, getValue, matchedText), its
 * range of indices (first..last inclusive; an empty match has last = first - 1), its groups (group
 * 0 is the whole match, and a group that took no part reads as "") and the next match after it in
 * the same input, or null. yn and MatchResult are this match under other names; the regex helpers
 * make a MatchResult, so it reads under all three.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public class RegexMatch {
    public final Matcher regexMatcher;

    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.regexMatcher = matcher;
        this.input = input;
    }

    public final IntRange range() {
        return new IntRange(regexMatcher.start(), regexMatcher.end() - 1, 1);
    }

    public final IntRange getRange() {
        return range();
    }

    public final String value() {
        return regexMatcher.group();
    }

    public final String getValue() {
        return value();
    }

    public final String matchedText() {
        return value();
    }

    public final List groupValues() {
        return new RegexGroupList(this);
    }

    public final List groups() {
        return new RegexGroupList(this);
    }

    public final GroupValues getGroupValues() {
        return new GroupValues(this);
    }

    public final MatchResult next() {
        int end = regexMatcher.end();
        int nextIndex = end + (end == regexMatcher.start() ? 1 : 0);
        if (nextIndex > input.length()) {
            return null;
        }
        Matcher nextMatcher = regexMatcher.pattern().matcher(input);
        if (!nextMatcher.find(nextIndex)) {
            return null;
        }
        return new MatchResult(nextMatcher, input);
    }
}
