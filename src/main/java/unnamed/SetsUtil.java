/*
 * Removes a collection's elements from a set, walking whichever of the two is smaller: the set
 * when the other collection is a larger set, else the other collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SetsUtil {

    private SetsUtil() {}

    public static boolean removeAllImpl(Set set, Collection collection) {
        if (collection instanceof Set && collection.size() > set.size()) {
            boolean changed = false;
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }
        boolean changed = false;
        for (Object element : collection) changed |= set.remove(element);
        return changed;
    }
}
