/*
 * Collection helper: adds every element of a source to a destination collection.
 */
package unnamed;

import java.util.Collection;

public final class Combinations {
    private Combinations() {
    }

    /** Answers whether the destination changed. */
    public static boolean addAllTo(Iterable source, Collection destination) {
        boolean changed = false;
        for (Object element : source) {
            changed |= destination.add(element);
        }
        return changed;
    }
}
