/*
 * The capacity a hash map or set needs for a number of elements without growing.
 */
package unnamed;

public final class MapSizing {
    private MapSizing() {
    }

    public static int capacityFor(int expectedSize) {
        return HashCapacities.capacityFor(expectedSize);
    }

    public static int mapCapacity(int expectedSize) {
        return HashCapacities.capacityFor(expectedSize);
    }
}
