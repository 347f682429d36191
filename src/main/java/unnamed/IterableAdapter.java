/*
 * ErrorSequence whose iterator depends on kind. Kind 0 delegates to the source as a tj, kind 1
 * builds an AdapterIterator over this adapter, and any other kind returns the source itself as an
 * Iterator, so every call hands out that same iterator.
 */
package unnamed;

import java.util.Iterator;

public final class IterableAdapter
implements ErrorSequence {
    public final byte kind;
    public final Object source;

    public IterableAdapter(Object object, byte by) {
        this.kind = by;
        this.source = object;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return ((tj)this.source).iterator();
            }
            case 1: {
                return new AdapterIterator(this);
            }
            default: {
                return (Iterator)this.source;
            }
        }
    }
}
