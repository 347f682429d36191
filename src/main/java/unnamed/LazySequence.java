/*
 * A sequence computed while it is walked, one class; the kind picks the shape. 3: each item of
 * the source sequence passed through the mapper.
 */
package unnamed;

import java.util.Iterator;

public final class LazySequence implements ErrorSequence, Iterable {
    public final ErrorSequence source;
    public final ActionFunction mapper;
    public final byte kind;

    public LazySequence(ErrorSequence source, ActionFunction mapper, byte kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        if (kind != 3) {
            throw new IllegalStateException("LazySequence kind " + kind);
        }
        return new MappingIterator(source.iterator(), mapper);
    }
}
