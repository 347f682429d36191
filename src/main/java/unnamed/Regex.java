/*
 * Wrapper over java.util.regex.Pattern offering first match, all matches, containment,
 * whole-string match and replacement. flags tells what pattern holds: 1 means a compiled Pattern,
 * and 0 means whatever was set after the empty constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex extends TextPattern implements Serializable, nv {
    public final byte flags;
    public Object pattern;

    public Regex() {
        this.flags = 0;
    }

    public Regex(String pattern) {
        this.flags = 1;
        Pattern compile = Pattern.compile(pattern);
        this.pattern = compile;
    }

    public Regex(String str, RegexOptions regexOptions) {
        this.flags = 1;
        int options = regexOptions.value;
        // Bit 2 is Pattern.CASE_INSENSITIVE; adding 64, Pattern.UNICODE_CASE, extends case folding
        // beyond ASCII.
        if ((options & 2) != 0) {
            options |= 64;
        }
        Pattern compile = Pattern.compile(str, options);
        this.pattern = compile;
    }

    public static MatchResult findFirst(Regex regex, CharSequence charSequence) {
        Matcher matcher = ((Pattern) regex.pattern).matcher(charSequence);
        if (!matcher.find(0)) {
            return null;
        }
        return new MatchResult(matcher, charSequence);
    }

    public static MatchResult find(Regex regex, CharSequence charSequence) {
        return findFirst(regex, charSequence);
    }

    public static ErrorStream findAll(Regex regex, CharSequence charSequence) {
        if (charSequence.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + charSequence.length());
        }
        // The returned ErrorStream is built from a SwitchTask over this input and MatchSteps.NEXT;
        // this method does no matching itself.
        SwitchTask firstMatch = new SwitchTask(regex, charSequence, (byte) 6);
        return new ErrorStream(firstMatch, MatchSteps.NEXT, (byte) 2);
    }

    public final boolean containsMatchIn(CharSequence charSequence) {
        Matcher matcher = ((Pattern) this.pattern).matcher(charSequence);
        // Unlike matchEntire, a match anywhere in the input counts.
        return matcher.find();
    }

    public final MatchResult matchEntire(String str) {
        Matcher matcher = ((Pattern) this.pattern).matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        return new MatchResult(matcher, str);
    }

    public final String replace(CharSequence charSequence, ActionFunction actionFunction) {
        Matcher matcher = ((Pattern) this.pattern).matcher(charSequence);
        MatchResult match = !matcher.find(0) ? null : new MatchResult(matcher, charSequence);
        if (match == null) {
            return charSequence.toString();
        }
        int length = charSequence.length();
        StringBuilder sb = new StringBuilder(length);
        int i = 0;
        // The loop copies the text before each match, then the function's replacement, and resumes
        // just past the range end, which is treated as inclusive. For example, "a1b2" with pattern
        // \d and a function returning "#" gives "a#b#".
        do {
            sb.append(charSequence, i, match.range().start);
            sb.append((CharSequence) actionFunction.apply(match));
            i = match.range().end + 1;
            match = match.next();
        } while (i < length && match != null);
        // Text after the last match is copied unchanged.
        if (i < length) {
            sb.append(charSequence, i, length);
        }
        return sb.toString();
    }

    public final String replaceAll(String str, String str2) {
        // Java replacement syntax applies, so $ and backslash in str2 are special.
        String replaced = ((Pattern) this.pattern).matcher(str).replaceAll(str2);
        return replaced;
    }

    @Override
    public final String toString() {
        switch (this.flags) {
            case 0:
                // With flags 0, pattern may be null and prints as "null".
                return String.valueOf(this.pattern);
            default: {
                String patternText = ((Pattern) this.pattern).toString();
                return patternText;
            }
        }
    }
}
