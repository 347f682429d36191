/*
 * An iterator that hands out each element of its source passed through a function.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator {
    public final Iterator source;
    public final ActionFunction transform;

    public MappingIterator(Iterator source, ActionFunction transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return this.transform.apply(this.source.next());
    }
}
