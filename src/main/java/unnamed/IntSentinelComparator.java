/*
 * Orders numbers by int value, ranking the sentinel as -1.
 */
package unnamed;

import java.util.Comparator;

public final class IntSentinelComparator implements Comparator {
    public final int sentinel;

    public IntSentinelComparator(int sentinel) {
        this.sentinel = sentinel;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        int i = ((Number) o1).intValue();
        // E.g. sentinel 7: compare(7, 0) compares -1 with 0 and returns a negative value, so 7
        // sorts first.
        Comparable left = i == sentinel ? -1 : Integer.valueOf(i);
        int j = ((Number) o2).intValue();
        return left.compareTo(j == sentinel ? -1 : Integer.valueOf(j));
    }
}
