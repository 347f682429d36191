/*
 * The texts of a match's groups as a list: index 0 is the whole match, and a group that took no
 * part in the match reads as "".
 */
package unnamed;

import java.util.AbstractList;

public final class GroupValues extends AbstractList<String> {
    public final RegexMatch match;

    public GroupValues(RegexMatch match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.regexMatcher.groupCount() + 1;
    }

    @Override
    public String get(int index) {
        String group = match.regexMatcher.group(index);
        return group != null ? group : "";
    }
}
