/*
 * A list that is filled with add and then sealed (CollectionUtil.seal): once sealed it is
 * read-only, and adding throws. count is its number of elements; EMPTY is the shared sealed empty
 * list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public final class UrlMapping extends AbstractList implements RandomAccess {
    public static final UrlMapping EMPTY = new UrlMapping(true);

    private final ArrayList<Object> items = new ArrayList<>();

    public boolean sealed;

    public int count;

    public UrlMapping() {
    }

    private UrlMapping(boolean sealed) {
        this.sealed = sealed;
    }

    /** Throws when the list is already sealed, so a sealed list is never changed or sealed again. */
    public void checkCapacity() {
        if (sealed) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void add(int index, Object element) {
        checkCapacity();
        items.add(index, element);
        count = items.size();
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        checkCapacity();
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        checkCapacity();
        Object removed = items.remove(index);
        count = items.size();
        modCount++;
        return removed;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return count;
    }

    public int getSize() {
        return count;
    }
}
