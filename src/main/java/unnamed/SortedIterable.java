/*
 * A lazily built Iterable, one class; the kind picks the shape. 0: pairs each item of the
 * supplied iterator with its zero-based position (IndexedItem), like withIndex().
 */
package unnamed;

import java.util.Iterator;

public final class SortedIterable implements Iterable {
    public final Action source;
    public final byte kind;

    public SortedIterable(Action source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new WrappingIterator((Iterator) source.run());
            default:
                throw new IllegalStateException("SortedIterable kind " + kind);
        }
    }
}
