/*
 * A read-only list that is a slice of an array: internalArray, from startIndex to endIndex;\n * subList shares the array.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ArrayBackedList extends AbstractList {
    public abstract Object[] internalArray();

    public abstract int startIndex();

    public abstract int endIndex();

    @Override
    public abstract ArrayBackedList subList(int from, int to);
}
