/*
 * Turns a suspendable producer into an Iterator. hasNext resumes the stored continuation, and the
 * producer hands back each element through yieldValue or signals the end through resumeWith. The
 * state byte, the pending value and the continuation are shared across these calls, so each resume
 * must end in either a yield or a completion. next hands out the buffered value and returns to
 * state 0. remove is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// state: 0 needs resuming, 2 or 3 holds a value, 4 done, 5 failed
public final class CoroutineIterator implements Iterator<Object>, Resumable, Generator {
    public byte state;
    public Object nextValue;
    public Resumable continuation;

    public final RuntimeException createStateException() {
        byte b = this.state;
        if (b == 4) {
            return new NoSuchElementException();
        }
        if (b == 5) {
            return new IllegalStateException("Iterator has failed.");
        }
        return new IllegalStateException("Unexpected state of the iterator: " + ((int) this.state));
    }

    public final void yieldValue(Object nextValue, SuspendContinuation suspendContinuation) {
        // The value is buffered and the new continuation stored, and state 3 makes hasNext report
        // true without resuming again.
        this.nextValue = nextValue;
        this.state = 3;
        this.continuation = suspendContinuation;
    }

    @Override
    public final ContextSet getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        // Completion lands here. Unless rethrowFailure throws, state 4 makes hasNext return false
        // from then on.
        ThrowUtils.rethrowFailure(obj);
        this.state = 4;
    }

    @Override
    public final boolean hasNext() {
        while (true) {
            byte b = this.state;
            if (b != 0) {
                if (b == 1) {
                    throw null;
                } else if (b == 2 || b == 3) {
                    return true;
                } else {
                    if (b == 4) {
                        return false;
                    }
                    throw createStateException();
                }
            } else {
                // State 5 is set before resuming. If the producer throws, or returns without
                // yielding or completing, the iterator stays failed and later calls get "Iterator
                // has failed."
                this.state = 5;
                Resumable continuation = this.continuation;
                continuation.getClass();
                // The continuation is cleared before it is resumed, so a consumed continuation is
                // never resumed twice. yieldValue supplies the next one.
                this.continuation = null;
                continuation.resumeWith(NoValue.INSTANCE);
            }
        }
    }

    @Override
    public final Object next() {
        byte b = this.state;
        if (b == 0 || b == 1) {
            if (hasNext()) {
                return next();
            }
            Checks3.noSuchElement();
            return null;
        } else if (b != 3) {
            if (b == 2) {
                this.state = 1;
                throw null;
            }
            throw createStateException();
        } else {
            this.state = 0;
            Object obj = this.nextValue;
            // Clearing the buffer stops the iterator from holding a reference to an element it has
            // already returned.
            this.nextValue = null;
            return obj;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
