/*
 * Makes read-only lists.
 */
package unnamed;

public final class ListFactory {
    public static final FrozenList EMPTY = new FrozenList(new Object[0], 0);

    private ListFactory() {
    }

    // The first count items of the array, as a read-only list; the array is not copied.
    public static FrozenList fromArray(int count, Object[] items) {
        return count == 0 ? EMPTY : new FrozenList(items, count);
    }
}
