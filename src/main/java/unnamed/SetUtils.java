/*
 * Creates sets from a few elements, choosing the form by element count.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils {
    public static final Set singleton(Object obj) {
        Set singleton = Collections.singleton(obj);
        return singleton;
    }

    public static final Set setOf(Object... objArr) {
        // No elements give the shared EmptySet and one gives Collections.singleton, which
        // cannot be modified. More give a LinkedHashSet that keeps first-seen order and drops
        // duplicates.
        if (objArr.length <= 0) {
            return EmptySet.INSTANCE;
        }
        if (objArr.length != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(HashCapacities.capacityFor(objArr.length));
            for (Object element : objArr) {
                linkedHashSet.add(element);
            }
            return linkedHashSet;
        }
        return singleton(objArr[0]);
    }
}
