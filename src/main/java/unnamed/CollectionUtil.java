/*
 * Static helpers for lists and index ranges that return shared empty or singleton lists in place
 * of small ones, seal a UrlMapping, and throw the errors used for index and count overflow.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class CollectionUtil {
    public static UrlMapping seal(UrlMapping mapping) {
        mapping.checkCapacity();
        mapping.sealed = true;
        // A mapping with no entries gives back the shared `EMPTY` instead of the mapping that was
        // passed in.
        return mapping.count > 0 ? mapping : UrlMapping.EMPTY;
    }

    public static IndexRange indicesOf(Collection collection) {
        // An empty collection gives the range 0 to -1 with step 1.
        return new IndexRange(0, collection.size() - 1, 1);
    }

    public static List singletonListOf(Object element) {
        List<Object> singletonList = Collections.singletonList(element);
        return singletonList;
    }

    public static List listOf(Object... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : EmptyList.INSTANCE;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static final List optimizeList(List list) {
        int size = list.size();
        // A size of 0 gives the shared empty list, 1 gives a singleton of the first element, and
        // any larger list is returned unchanged.
        return size != 0 ? size != 1 ? list : singletonListOf(list.get(0)) : EmptyList.INSTANCE;
    }
}
