/*
 * A list that cannot be changed, made from its size and get. Subclasses give the size as
 * getSize or as elementCount (each hands on to the other); subList is a SubListView over it.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractImmutableList extends AbstractList {
    public int getSize() {
        return elementCount();
    }

    public int elementCount() {
        return getSize();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }
}
