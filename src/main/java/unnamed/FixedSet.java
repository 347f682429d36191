/*
 * A set that cannot be changed, in the order its elements were given (repeats kept once).
 * construct makes one of the first n elements; SingletonFixedSet and EmptyFixedSet are the
 * one- and no-element forms.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class FixedSet extends AbstractSet {
    /** Read before a set is built; the largest table size a set is given. */
    public static final int marker = 1 << 30;
    private final List elements;

    protected FixedSet(List elements) {
        this.elements = Collections.unmodifiableList(elements);
    }

    public static FixedSet construct(int count, Object[] values) {
        LinkedHashSet unique = new LinkedHashSet();
        for (int i = 0; i < count; i++) {
            unique.add(java.util.Objects.requireNonNull(values[i]));
        }
        return new FixedSet(new ArrayList(unique));
    }

    public final Iterator elementIterator() {
        return this.elements.iterator();
    }

    @Override
    public final Iterator iterator() {
        return elementIterator();
    }

    @Override
    public final int size() {
        return this.elements.size();
    }
}
