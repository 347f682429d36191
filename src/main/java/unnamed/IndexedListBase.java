/*
 * A read-only list kept in a slice of an array: getElements, getOffset and getLength name the\n * slice.
 */
package unnamed;

import java.util.AbstractList;

public abstract class IndexedListBase extends AbstractList implements FixedList {
    public IndexedListBase(byte kind) {
    }

    public abstract Object[] getElements();

    public abstract int getOffset();

    public abstract int getLength();
}
