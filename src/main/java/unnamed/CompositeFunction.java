/*
 * Orders values by several keys in turn: the first selector's key decides, a tie goes to the
 * next one; null keys come first.
 */
package unnamed;

import java.util.Comparator;

public final class CompositeFunction implements Comparator {
    public final ActionFunction[] selectors;

    public CompositeFunction(ActionFunction[] selectors) {
        this.selectors = selectors;
    }

    @Override
    public final int compare(Object first, Object second) {
        for (ActionFunction selector : this.selectors) {
            int order = FunctionUtils.compareNullable((Comparable) selector.apply(first), (Comparable) selector.apply(second));
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }
}
