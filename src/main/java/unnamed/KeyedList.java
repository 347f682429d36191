/*
 * The live list of one key's values in a map-backed multimap, for values kept in a random-access
 * list: the collection steps of KeyedCollection plus positional access.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * Gives positional access to one key's values. Each call reads the current stored list through
 * list(). The adding and removing calls then tell the multimap when the list gained its first
 * value or may have lost its last.
 */
public final class KeyedList extends KeyedCollection implements List {
    public KeyedList(SerializableState multimap, Object key, List list, KeyedCollection ancestor) {
        super(multimap, key, list, ancestor);
    }

    /**
     * Refreshing first means that after the key was emptied and refilled, positional calls act on
     * the list now stored in the map.
     */
    public final List list() {
        refresh();
        return (List) this.collection;
    }

    @Override
    public final Object get(int index) {
        return list().get(index);
    }

    @Override
    public final Object set(int index, Object value) {
        return list().set(index, value);
    }

    @Override
    public final void add(int index, Object value) {
        // Emptiness is read before inserting, since add(0, v) on [] must register the list under
        // its key again.
        boolean wasEmpty = list().isEmpty();
        list().add(index, value);
        if (wasEmpty) {
            onBecameNonEmpty();
        }
    }

    @Override
    public final boolean addAll(int index, Collection values) {
        boolean wasEmpty = list().isEmpty();
        boolean changed = list().addAll(index, values);
        if (changed && wasEmpty) {
            onBecameNonEmpty();
        }
        return changed;
    }

    @Override
    public final Object remove(int index) {
        Object value = list().remove(index);
        // Runs after every removal but drops the key only once the list is empty, as when removing
        // index 0 from [v].
        removeIfEmpty();
        return value;
    }

    @Override
    public final int indexOf(Object value) {
        return list().indexOf(value);
    }

    @Override
    public final int lastIndexOf(Object value) {
        return list().lastIndexOf(value);
    }

    @Override
    public final ListIterator listIterator() {
        return list().listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return list().listIterator(index);
    }

    @Override
    public final List subList(int from, int to) {
        return list().subList(from, to);
    }
}
