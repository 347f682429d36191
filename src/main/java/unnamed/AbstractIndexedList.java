/*
 * A read-only list read by index: subclasses give get and size; copyInto copies them in\n * order.
 */
package unnamed;

import java.util.AbstractList;

public abstract class AbstractIndexedList extends AbstractList implements FixedList {
    public AbstractIndexedList(byte kind) {
    }

    @Override
    public int copyInto(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }
}
