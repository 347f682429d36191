/*
 * The groups of one regular-expression match as a collection: group 0 is the whole match, then
 * each capturing group in order; a group that took no part in the match is null. Each group is
 * built on demand (DispatchFunction kind 6) as a RegexGroup of its text and range.
 */
package unnamed;

import java.util.Iterator;

public final class MutableMessageImpl extends Code {
    public final yn result;

    public MutableMessageImpl(yn result) {
        this.result = result;
    }

    @Override
    public final int size() {
        return this.result.regexMatcher.groupCount() + 1;
    }

    @Override
    public final Iterator iterator() {
        return new MappingIterator(new IndexRange(0, size() - 1, 1).iterator(), new DispatchFunction(this, (byte) 6));
    }

    public final RegexGroup get(int index) {
        return (RegexGroup) new DispatchFunction(this, (byte) 6).apply(index);
    }
}
