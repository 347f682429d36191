package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

/**
 * Two-way mapping between Priority constants and the integers 0, 1 and 2. A HashMap holds one
 * direction and a SparseArray filled from it holds the other.
 */
public abstract class PriorityMapping {
    public static final SparseArray priorities = new SparseArray();
    public static final HashMap values = new HashMap();

    static {
        values.put(Priority.DEFAULT, 0);
        values.put(Priority.VERY_LOW, 1);
        values.put(Priority.HIGHEST, 2);
        // Filling the SparseArray from values keeps the two tables from disagreeing.
        for (Priority priority : (Set<Priority>) values.keySet()) {
            priorities.append(((Integer) values.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) values.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // If failFor returns, 0 is the fallback; fromValue likewise returns null for an unknown
        // integer.
        Checks3.failFor(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static Priority fromValue(int i) {
        Priority priority = (Priority) priorities.get(i);
        if (priority != null) {
            return priority;
        }
        Checks3.fail(SchemaBuilder.message(i, "Unknown Priority for value "));
        return null;
    }
}
