/*
 * A read view of a random-access list with every element passed through mapper (a Mapper, or a
 * Factory2 that transforms); removing an element removes it from the source.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedRandomAccessList extends AbstractList implements RandomAccess {
    public final List source;
    public final Object mapper;

    public MappedRandomAccessList(List source, Object mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    private Object map(Object element) {
        return this.mapper instanceof Mapper ? ((Mapper) this.mapper).map(element) : ((Factory2) this.mapper).transform(element);
    }

    @Override
    public Object get(int index) {
        return map(this.source.get(index));
    }

    @Override
    public Object remove(int index) {
        return map(this.source.remove(index));
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappedListIterator(this, this.source.listIterator(index), (byte) 1);
    }

    @Override
    public int size() {
        return this.source.size();
    }
}
