/*
 * Index checks for the list classes: checkIndex / check (0 <= index < size), checkRange
 * (0 <= from <= to <= size), and the running-index overflow error.
 */
package unnamed;

public abstract class IndexChecks extends Checks {
    public static void check(int index, int size) {
        checkIndex(index, size);
    }

    public static void checkRange(int from, int to, int size) {
        checkPositionIndexes(from, to, size);
    }

    public static void throwIndexOverflow() {
        CollectionUtil.throwIndexOverflow();
    }
}
