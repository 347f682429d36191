/*
 * Counts errors by code (recordError) for a call's statistics, and gives the capacity an
 * array-backed builder grows to (expandedCapacity: half as much again, at least what is needed).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SupportOps {
    public final Map<Object, Integer> counts = new LinkedHashMap<>();

    public final synchronized void recordError(Object code) {
        Integer count = this.counts.get(code);
        this.counts.put(code, count == null ? 1 : count + 1);
    }

    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
