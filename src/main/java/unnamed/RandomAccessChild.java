/*
 * Adds only the RandomAccess marker to WrappedBase, which tells list algorithms that indexed
 * access is fast.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessChild extends WrappedBase implements RandomAccess {
    public RandomAccessChild(SerializableState owner, Object key, List delegate, WrappedBase ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
