/*
 * Array and list helpers of ArrayUtils and CollectionUtil (listOf, singletonList,
 * throwIndexOverflow), with toList: a fixed-size list view of the array.
 */
package unnamed;

import java.util.List;

public abstract class ArrayHelpers extends ArrayUtils {
    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return asList(items);
    }
}
