/*
 * Sequence helpers: a once-only sequence over an iterator, a mapped sequence, and the terminal
 * operations count, toList and toSet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Each terminal operation asks the sequence for a new iterator and drains it to the end; map only
 * wraps the sequence with the transform and reads nothing itself.
 */
public final class CollectionUtils3 {
    private CollectionUtils3() {
    }

    public static OnceSequence asSequence(Iterator iterator) {
        return new OnceSequence(new IterableAdapter(iterator, (byte) 2));
    }

    public static FilteredSequence map(ErrorSequence sequence, ActionFunction transform) {
        return new FilteredSequence(sequence, transform);
    }

    /**
     * Counts by reading every element through the iterator, so an empty sequence gives 0.
     */
    public static int count(ErrorSequence sequence) {
        int count = 0;
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            count++;
        }
        return count;
    }

    public static List toList(ErrorSequence sequence) {
        ArrayList list = new ArrayList();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /** Keeps the first-seen order. */
    public static Set toSet(ErrorSequence sequence) {
        // A LinkedHashSet drops later duplicates but keeps insertion order, so the elements a, b,
        // a give {a, b}.
        LinkedHashSet set = new LinkedHashSet();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            set.add(iterator.next());
        }
        return set;
    }
}
