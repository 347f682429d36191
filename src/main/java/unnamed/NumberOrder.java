/*
 * Orders numbers by value, smallest first.
 */
package unnamed;

import java.util.Comparator;

public final class NumberOrder {
    public static final Comparator<Object> ASCENDING =
            (a, b) -> Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());

    private NumberOrder() {
    }
}
