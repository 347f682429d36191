/*
 * Sorted map that keeps up to 16 entries in an array ordered by Comparable key and puts the rest
 * in a TreeMap overflow. The code keeps every overflow key above every array key: inserts past the
 * end of a full array go to the overflow, a full array pushes its largest entry there, and
 * removing from the array pulls the smallest overflow entry back. Lookups binary-search the array
 * first, then ask the overflow. put, remove and clear call checkMutable, which throws once
 * immutable is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    /**
     * Once true, every call that passes through checkMutable throws UnsupportedOperationException.
     */
    public boolean immutable;
    /**
     * Allocated with 16 slots on the first insert and reset to null by clear; slots at entryCount
     * and beyond hold no live entries.
     */
    public Object entries[];
    public int entryCount;
    /**
     * Starts as the shared empty map and is replaced by a TreeMap the first time getOverflowMap is
     * called.
     */
    public Map overflow;
    public volatile EntrySetView entrySetView;
    /**
     * Descending view of the overflow TreeMap, set together with it.
     */
    public Map overflowView;

    public SmallSortedMap() {
        overflowView = overflow = Collections.EMPTY_MAP;
    }

    public final Set getOverflowEntries() {
        if (overflow.isEmpty()) {
            return Collections.EMPTY_SET;
        } else {
            return overflow.entrySet();
        }
    }

    public final Object putInternal(Comparable comparable, Object value) {
        checkMutable();
        int i = binarySearch(comparable);
        if (i >= 0) {
            // A hit only replaces the value of the existing entry and returns the old value.
            return ((SortedMapEntry)entries[i]).setValue(value);
        }
        checkMutable();
        if (entries == null) {
            entries = new Object[16];
        }
        // Turns the negative search result back into the insertion point; for example, -4 becomes
        // 3.
        i = -(i + 1);
        // Possible only when the array is full and the key is larger than all 16 array keys.
        if (i >= 16) {
            return getOverflowMap().put(comparable, value);
        }
        // Full array: the largest array entry moves to the overflow to free the last slot before
        // the shift.
        if (entryCount == 16) {
            SortedMapEntry sortedmapentry = (SortedMapEntry)entries[15];
            entryCount = 15;
            getOverflowMap().put(sortedmapentry.key, sortedmapentry.value);
        }
        Object array[] = entries;
        int j = array.length;
        // Shifts slots i through 14 one place right; inserting at 3 into a full array moves 3..14
        // to 4..15 after slot 15 was emptied.
        System.arraycopy(array, i, array, i + 1, 15 - i);
        entries[i] = new SortedMapEntry(this, comparable, value);
        entryCount++;
        return null;
    }

    public final SortedMapEntry getArrayEntry(int i) {
        // Checks against entryCount rather than the array length, so unused slots are never
        // returned.
        if (i >= entryCount) {
            throw new ArrayIndexOutOfBoundsException(i);
        } else {
            return (SortedMapEntry)entries[i];
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        if (entryCount != 0) {
            entries = null;
            entryCount = 0;
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparable = (Comparable)key;
        return binarySearch(comparable) >= 0 || overflow.containsKey(comparable);
    }

    /**
     * Returns the key's index, or -(insertion point + 1) when the key is absent. The last entry is
     * compared first, so a key above all array keys costs one comparison: with 3 entries it gives
     * -4. An empty array gives -1.
     */
    public final int binarySearch(Comparable comparable) {
        int i = entryCount - 1;
        int j = 0;
        if (i >= 0) {
            int k = comparable.compareTo(((SortedMapEntry)entries[i]).key);
            if (k > 0) {
                return -(i + 2);
            }
            if (k == 0) {
                return i;
            }
        }
        while (j <= i) {
            int l = (j + i) / 2;
            int i1 = comparable.compareTo(((SortedMapEntry)entries[l]).key);
            if (i1 < 0) {
                i = l - 1;
            } else if (i1 > 0) {
                j = l + 1;
            } else {
                return l;
            }
        }
        return -(j + 1);
    }

    public final Object removeArrayEntryAt(int i) {
        checkMutable();
        Object value = ((SortedMapEntry)entries[i]).value;
        // Closes the gap, then refills the freed last slot with the overflow's first entry, which
        // is its smallest key, because a non-empty overflow is the TreeMap made by getOverflowMap.
        System.arraycopy(entries, i + 1, entries, i, entryCount - i - 1);
        entryCount--;
        if (!overflow.isEmpty()) {
            Iterator iterator = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry)iterator.next();
            entries[entryCount] = new SortedMapEntry(this, (Comparable)entry.getKey(), entry.getValue());
            entryCount++;
            iterator.remove();
        }
        return value;
    }

    @Override
    public final Set entrySet() {
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this, (byte)2);
        }
        return entrySetView;
    }

    @Override
    public final boolean equals(Object other) {
        SmallSortedMap smallsortedmap;
        int i;
        int j;
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmallSortedMap)) {
            return super.equals(other);
        }
        smallsortedmap = (SmallSortedMap)other;
        i = size();
        if (i != smallsortedmap.size()) {
            return false;
        }
        j = entryCount;
        // Equal sizes with different array counts fall back to comparing entry sets; equal counts
        // compare array slots pairwise, then the overflows if there are any.
        if (j != smallsortedmap.entryCount) {
            return entrySet().equals(smallsortedmap.entrySet());
        }
        for (int k = 0; k < j; k++) {
            if (!getArrayEntry(k).equals(smallsortedmap.getArrayEntry(k))) {
                return false;
            }
        }

        if (j != i) {
            return overflow.equals(smallsortedmap.overflow);
        } else {
            return true;
        }
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // Replaces only the initial empty map; a TreeMap emptied by removals is kept.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap treemap = new TreeMap();
            overflow = treemap;
            overflowView = treemap.descendingMap();
        }
        return (SortedMap)overflow;
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object get(Object key) {
        Comparable comparable = (Comparable)key;
        int i = binarySearch(comparable);
        if (i >= 0) {
            return ((SortedMapEntry)entries[i]).value;
        }
        return overflow.get(comparable);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int j = 0;
        for (int k = entryCount; i < k; i++) {
            // Adds up the hashes of the array entries, plus the overflow's own hashCode when the
            // overflow has entries.
            j += entries[i].hashCode();
        }
        if (overflow.size() > 0) {
            j += overflow.hashCode();
        }
        return j;
    }

    @Override
    public final Object put(Object key, Object value) {
        return putInternal((Comparable)key, value);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        Comparable comparable = (Comparable)key;
        int i = binarySearch(comparable);
        if (i >= 0) {
            return removeArrayEntryAt(i);
        }
        if (!overflow.isEmpty()) {
            return overflow.remove(comparable);
        } else {
            return null;
        }
    }

    @Override
    public final int size() {
        int i = entryCount;
        // Total entries are the array count plus the overflow size.
        return overflow.size() + i;
    }

    public static final int DEFAULT_FLAGS = 0;

}
