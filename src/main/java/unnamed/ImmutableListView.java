/*
 * A read-only list that can copy itself into an array (copyInto gives the count copied).
 */
package unnamed;

import java.util.ListIterator;

public interface ImmutableListView {
    int copyInto(Object[] array);

    ListIterator listIterator(int index);
}
