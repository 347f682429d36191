/*
 * The capacity a hash map or set needs for a number of elements without growing.
 */
package unnamed;

public final class MapBuilder {
    private MapBuilder() {
    }

    public static int capacity(int expectedSize) {
        return HashCapacities.capacityFor(expectedSize);
    }
}
