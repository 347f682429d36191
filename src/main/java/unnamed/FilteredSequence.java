/*
 * A sequence built over another one, evaluated as it is walked. Made with a predicate, it keeps
 * the values for which the predicate answers sendWhen (true: keep matches, false: drop them);
 * made with a transform (CollectionUtils3.map, or a kind byte), it yields each value of the
 * source transformed; made with the source alone, it yields the source's values.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredSequence implements ErrorSequence {
    public final ErrorSequence source;
    public final boolean sendWhen;
    public final ActionFunction predicate;
    /** Null for a filtering sequence. */
    public final ActionFunction transform;

    public FilteredSequence(ErrorSequence source, boolean sendWhen, ActionFunction predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
        this.transform = null;
    }

    public FilteredSequence(ErrorSequence source, ActionFunction transform) {
        this.source = source;
        this.sendWhen = true;
        this.predicate = null;
        this.transform = transform;
    }

    /** A transforming sequence, as PriceTemplate builds it (kind 3). */
    public FilteredSequence(ErrorSequence source, ActionFunction transform, byte kind) {
        this(source, transform);
    }

    public FilteredSequence(ErrorSequence source) {
        this.source = source;
        this.sendWhen = true;
        this.predicate = null;
        this.transform = null;
    }

    @Override
    public final Iterator iterator() {
        final Iterator inner = this.source.iterator();
        if (this.predicate == null && this.transform == null) {
            return inner;
        }
        if (this.transform != null) {
            return new MappingIterator(inner, this.transform);
        }
        return new Iterator() {
            // 1 = next is ready in pending, 0 = not looked for yet, -1 = the source is done.
            int state = 0;
            Object pending;

            private void advance() {
                while (inner.hasNext()) {
                    Object candidate = inner.next();
                    if (((Boolean) predicate.apply(candidate)).booleanValue() == sendWhen) {
                        pending = candidate;
                        state = 1;
                        return;
                    }
                }
                state = -1;
            }

            @Override
            public boolean hasNext() {
                if (state == 0) {
                    advance();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (state == 0) {
                    advance();
                }
                if (state != 1) {
                    throw new NoSuchElementException();
                }
                Object value = pending;
                pending = null;
                state = 0;
                return value;
            }
        };
    }
}
