/*
 * The starting capacity for a list built from another: the size of a collection, or 10 for any
 * other iterable whose size is not known in advance. The names are the ones its callers use.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionSizes {
    public static int sizeOrDefault(Object iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static int sizeOf(Object iterable) {
        return sizeOrDefault(iterable);
    }

    public static int sizeHint(Object iterable) {
        return sizeOrDefault(iterable);
    }

    public static int capacityFor(Object iterable) {
        return sizeOrDefault(iterable);
    }

    public static int capacityOf(Object iterable) {
        return sizeOrDefault(iterable);
    }

    public static int collectionSizeOrDefault(Object iterable) {
        return sizeOrDefault(iterable);
    }

    public static int copyOf(Object iterable) {
        return sizeOrDefault(iterable);
    }

    public static int toList(Object iterable) {
        return sizeOrDefault(iterable);
    }
}
