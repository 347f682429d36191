/*
 * A read-only list over the first count items of an array (ListFactory.fromArray makes one).
 */
package unnamed;

import java.util.AbstractList;

public class FrozenList extends AbstractList {
    public final Object[] items;
    public final int count;

    // For views that give their items through get and size.
    protected FrozenList() {
        this(new Object[0], 0);
    }

    public FrozenList(Object[] items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.count);
        }
        return this.items[index];
    }

    @Override
    public int size() {
        return this.count;
    }

    @Override
    public TaskIterator listIterator(int index) {
        return new TaskIterator(this, index);
    }

    // Copies the items into array from its start and gives how many were copied.
    public int copyInto(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }
}
