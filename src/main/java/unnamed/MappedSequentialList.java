/*
 * A read view of a sequential list with every element passed through mapper (a Mapper, or a
 * Factory2 that transforms); removing through its iterator removes from the source.
 */
package unnamed;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class MappedSequentialList extends AbstractSequentialList {
    public final List source;
    public final Object mapper;

    public MappedSequentialList(List source, Object mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappedListIterator(this, this.source.listIterator(index), (byte) 0);
    }

    @Override
    public int size() {
        return this.source.size();
    }
}
