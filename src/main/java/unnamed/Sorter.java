/*
 * Orders plates by rows: the screen is cut into bands as high as the tolerance, plates whose tops
 * lie in one band count as one row (equal), otherwise the higher one comes first.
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
        if (Math.floorDiv(topA, rowTolerance) == Math.floorDiv(topB, rowTolerance)) {
            return 0;
        }
        return Integer.compare(topA, topB);
    }
}
