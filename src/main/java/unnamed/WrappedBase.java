/*
 * The live list of one key's values in a map-backed multimap (a KeyedCollection that is a List):
 * reads and writes go to the list stored under the key, a sub-list is another view of the same
 * key, and the key is put back or dropped as the list gains its first value or becomes empty.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public class WrappedBase extends KeyedCollection implements List {
    public WrappedBase(SerializableState owner, Object key, List delegate, WrappedBase ancestor) {
        super(owner, key, delegate, ancestor);
    }

    private List list() {
        refresh();
        return (List) this.collection;
    }

    @Override
    public Object get(int index) {
        return list().get(index);
    }

    @Override
    public Object set(int index, Object value) {
        return list().set(index, value);
    }

    @Override
    public void add(int index, Object value) {
        List list = list();
        boolean wasEmpty = list.isEmpty();
        list.add(index, value);
        if (wasEmpty) {
            onBecameNonEmpty();
        }
    }

    @Override
    public boolean addAll(int index, Collection values) {
        if (values.isEmpty()) {
            return false;
        }
        List list = list();
        boolean wasEmpty = list.isEmpty();
        boolean changed = list.addAll(index, values);
        if (changed && wasEmpty) {
            onBecameNonEmpty();
        }
        return changed;
    }

    @Override
    public Object remove(int index) {
        Object old = list().remove(index);
        removeIfEmpty();
        return old;
    }

    @Override
    public int indexOf(Object value) {
        return list().indexOf(value);
    }

    @Override
    public int lastIndexOf(Object value) {
        return list().lastIndexOf(value);
    }

    @Override
    public ListIterator listIterator() {
        refresh();
        return new WrappedListIterator(this);
    }

    @Override
    public ListIterator listIterator(int index) {
        refresh();
        return new WrappedListIterator(this, index);
    }

    @Override
    public List subList(int from, int to) {
        List list = list();
        WrappedBase root = this.ancestor == null ? this : (WrappedBase) this.ancestor;
        return new RandomAccessChild(this.multimap, this.key, list.subList(from, to), root);
    }
}
