/*
 * A sequence generated from a first value and a step (kind 2): the first value comes from seed,
 * each next one is step applied to the one before, and it ends at the first null. It walks, for
 * example, a throwable and its causes, or a regex match and the matches after it. Each iterator()
 * starts from the seed again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ErrorStream implements ErrorSequence, Iterable {
    public final Action seed;
    public final ActionFunction step;
    public final byte kind;

    public ErrorStream(Action seed, ActionFunction step, byte kind) {
        this.seed = seed;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            // -2: the seed is not read yet; -1: next is unknown; 0: ended; 1: next is ready.
            private int state = -2;
            private Object next;

            private void advance() {
                if (state == -2) {
                    next = seed.invoke();
                } else {
                    next = step.invoke(next);
                }
                state = next == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) {
                    advance();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (state < 0) {
                    advance();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object value = next;
                state = -1;
                return value;
            }
        };
    }
}
