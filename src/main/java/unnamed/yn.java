/*
 * A match of a regular expression, read with its groups as a collection (groupList); the same
 * match as RegexMatch.
 */
package unnamed;

import java.util.regex.Matcher;

public class yn extends RegexMatch {
    public final MutableMessageImpl groupList;

    public yn(Matcher matcher, CharSequence input) {
        super(matcher, input);
        this.groupList = new MutableMessageImpl(this);
    }
}
