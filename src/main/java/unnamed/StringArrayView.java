/*
 * A fixed-size, read-only list view over an array of strings.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Presents a string array as a fixed-size, read-only list backed by that array. get and size read
 * the array directly, so later changes to it show through, while toArray returns a copy.
 */
public final class StringArrayView extends AbstractList<Object> implements RandomAccess {
    public final String[] items;

    public StringArrayView(String[] items) {
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.items.length;
    }

    @Override
    public final Object[] toArray() {
        return this.items.clone();
    }
}
