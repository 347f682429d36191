/*
 * One group of a regular-expression match: the text it matched and its index range in the input.
 */
package unnamed;

public final class RegexGroup {
    public final String value;
    public final IndexIterable range;

    public RegexGroup(String value, IndexIterable range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + value + ", range=" + range.first + ".." + range.last + ")";
    }
}
