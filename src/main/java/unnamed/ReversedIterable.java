/*
 * A list seen from its last item to its first, without copying it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ReversedIterable implements Iterable {
    public final List list;

    public ReversedIterable(List list) {
        this.list = list;
    }

    @Override
    public final Iterator iterator() {
        return new ListIteratorWrapper(list.listIterator(list.size()));
    }
}
