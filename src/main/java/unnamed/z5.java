/*
 * Collection helpers of CollectionUtils under their short name: n joins elements to text, A copies
 * elements into a set that keeps their order.
 */
package unnamed;

import java.util.Set;

public abstract class z5 extends CollectionUtils {
    public static String n(Iterable items, CharSequence separator, ActionFunction transform, int defaults) {
        return joinToString(items, separator, transform, defaults);
    }

    public static Set A(Iterable items) {
        return toSet(items);
    }
}
