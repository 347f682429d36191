/*
 * Wraps an ErrorSequence so that it can be iterated only once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ValueSequence {
    public final AtomicReference source;

    public OnceSequence(ErrorSequence errorSequence) {
        this.source = new AtomicReference<>(errorSequence);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet(null) is atomic, so even with concurrent calls only one caller receives the
        // iterator; every later call goes to Checks3.fail.
        ErrorSequence errorSequence = (ErrorSequence) this.source.getAndSet(null);
        if (errorSequence != null) {
            return errorSequence.iterator();
        }
        Checks3.fail("This sequence can be consumed only once.");
        return null;
    }
}
