/*
 * Wraps another IoTimeout and forwards every timeout, deadline and check call to it unchanged, so
 * this object keeps no timing state of its own.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class DelegatingTimeout extends IoTimeout {
    /**
     * This field is public and not final, so it can be replaced after construction, and every
     * later call then goes to the new target.
     */
    public IoTimeout delegate;

    /**
     * A null timeout is rejected through Checks3.fail before the field is set.
     */
    public DelegatingTimeout(IoTimeout timeout) {
        if (timeout == null) {
            Checks3.fail("delegate == null");
            throw null;
        }
        this.delegate = timeout;
    }

    /**
     * Returns the delegate's result, not this wrapper, so chained calls carry on against the
     * delegate.
     */
    @Override
    public final IoTimeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final IoTimeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanos() {
        return this.delegate.deadlineNanos();
    }

    @Override
    public final IoTimeout timeout(long j) {
        return this.delegate.timeout(j);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final IoTimeout deadline(long j) {
        return this.delegate.deadline(j);
    }
}
