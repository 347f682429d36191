/*
 * Presents the groups of a regex match as a read-only list of strings, reading each one from the
 * underlying matcher when it is asked for.
 */
package unnamed;

public final class RegexGroupList extends AbstractImmutableList implements MatchGroups {
    public final RegexMatch matcher;

    public RegexGroupList(RegexMatch matcher) {
        this.matcher = matcher;
    }

    @Override
    public final int elementCount() {
        // Group 0 is the whole match, so a pattern such as (a)(b) gives 3 elements.
        return matcher.regexMatcher.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object element) {
        // Any value that is not a String is treated as absent before the parent search runs. The
        // same check is done in indexOf and lastIndexOf.
        if (!(element instanceof String)) {
            return false;
        }

        return super.contains((String) element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }

        return super.indexOf((String) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof String)) {
            return -1;
        }

        return super.lastIndexOf((String) element);
    }

    @Override
    public final Object get(int index) {
        String group = matcher.regexMatcher.group(index);
        // A group that took no part in the match reads as an empty string instead of null.
        return group != null ? group : "";
    }
}
