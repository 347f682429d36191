/*
 * List helpers under their short name: d (a read-only list of the elements), b (the indices of a
 * collection, 0 until size) and g (the running-index overflow error).
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class a6 extends CollectionUtil {
    @SafeVarargs
    public static <T> List<T> d(T... elements) {
        return listOf((Object[]) elements);
    }

    public static tj b(Collection collection) {
        return Ranges.until(0, collection.size());
    }

    public static void g() {
        throwIndexOverflow();
    }
}
