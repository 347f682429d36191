/*
 * The empty set that cannot be changed: no part accepted yet.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * An unchangeable empty set: size is zero and iteration yields nothing, and add, inherited from
 * AbstractCollection, throws UnsupportedOperationException. readResolve returns INSTANCE, so
 * deserializing gives back the shared set instead of a second one.
 */
public final class EmptySet extends AbstractSet implements Serializable {
    public static final EmptySet INSTANCE = new EmptySet();

    private EmptySet() {
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public final int size() {
        return 0;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
