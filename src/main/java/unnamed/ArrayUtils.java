/*
 * List and index helpers over arrays and collections, beside those of CollectionUtil (which it
 * extends): a fixed-size list view of an array, one-element lists, the index range of an array or
 * collection, and the overflow check of a running index.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class ArrayUtils extends CollectionUtil {
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return Arrays.asList(items);
    }

    public static List listOfSingle(Object element) {
        return Collections.singletonList(element);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static IndexRange indices(Collection collection) {
        return indicesOf(collection);
    }

    public static IndexRange indicesOf(Object[] array) {
        return new IndexRange(0, array.length - 1, 1);
    }

    /** Called when a running index has become negative (it overflowed): always throws. */
    public static void checkIndexOverflow() {
        throwIndexOverflow();
    }
}
