/*
 * A regular expression made from its text (and options). Regex is one too: a TextPattern made
 * from text keeps a Regex for it, and a Regex is its own. findAll gives all matches in an input
 * (as a sequence whose items are the matches themselves).
 */
package unnamed;

import java.io.Serializable;

public class TextPattern implements Serializable {
    private final Regex regex;

    TextPattern() {
        this.regex = null;
    }

    public TextPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public TextPattern(String pattern, RegexOptions options) {
        this.regex = new Regex(pattern, options);
    }

    public final Regex toRegex() {
        return this instanceof Regex ? (Regex) this : regex;
    }

    /** The matches in input, first to last, walked lazily. */
    public static LazySequence findAll(TextPattern pattern, CharSequence input) {
        ActionFunction sameMatch = new ActionFunction() {
            @Override
            public Object apply(Object match) {
                return match;
            }
        };
        return new LazySequence(Regex.findAll(pattern.toRegex(), input), sameMatch, (byte) 3);
    }
}
