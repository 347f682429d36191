/*
 * A small map kept in one array (an ArrayMap) made for a number of entries.
 */
package unnamed;

public final class SmallMap extends ArrayMap {
    public SmallMap(int capacity) {
        if (capacity > 0) {
            this.mArray = new Object[capacity * 2];
        }
    }
}
