/*
 * A read-only list over the first count elements of an array.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public class NameList extends AbstractList implements RandomAccess {
    public final Object[] items;

    /**
     * Elements at count and beyond stay hidden: for three items with count 2, size is 2 and get(2)
     * throws. AbstractList's add and set throw, which keeps the list read-only.
     */
    public final int count;

    public NameList(Object[] items, int count) {
        this.items = items;
        this.count = count;
    }

    public NameList(Object... items) {
        this(items, items.length);
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
