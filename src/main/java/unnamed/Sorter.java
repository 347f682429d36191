/*
 * Orders plates by rows: plates whose tops lie within the tolerance count as one row (equal),
 * otherwise the higher one comes first.
 */
package unnamed;

import java.util.Comparator;

public final class Sorter implements Comparator {
    public final int rowTolerance;

    public Sorter(int rowTolerance) {
        this.rowTolerance = rowTolerance;
    }

    @Override
    public final int compare(Object a, Object b) {
        int topA = ((Entry) a).bounds.top;
        int topB = ((Entry) b).bounds.top;
        if (Math.abs(topA - topB) <= rowTolerance) {
            return 0;
        }
        return Integer.compare(topA, topB);
    }
}
