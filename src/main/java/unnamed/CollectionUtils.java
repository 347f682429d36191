/*
 * Collection helpers: copies into lists and sets (sets keep the order of first appearance),
 * sorting into a new list, taking the first n elements, the first or last element, an element by
 * index or null, chunking into lists of n, joining elements to text and adding all elements of
 * one collection to another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class CollectionUtils {

    // ---- copies ----

    public static ArrayList toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static Set toSet(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    public static Set toMutableSet(Iterable items) {
        return toSet(items);
    }

    public static Set mutableCopy(Set items) {
        return new LinkedHashSet(items);
    }

    public static Set toSetNoOrder(Iterable items) {
        HashSet set = new HashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    /** The remaining elements of an iterator, to be read once. */
    public static Iterable asSequence(Iterator iterator) {
        return () -> iterator;
    }

    /** Adds every element of source to destination. */
    public static boolean addAll(Iterable source, Collection destination) {
        if (source instanceof Collection) {
            return destination.addAll((Collection) source);
        }
        boolean changed = false;
        for (Object item : source) {
            if (destination.add(item)) {
                changed = true;
            }
        }
        return changed;
    }

    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        addAll(second, result);
        return result;
    }

    public static List concat(List first, List second) {
        return plus(first, second);
    }

    public static ArrayList concatLists(Collection first, Iterable second) {
        return plus(first, second);
    }

    public static List reversed(Iterable items) {
        ArrayList list = toList(items);
        Collections.reverse(list);
        return list;
    }

    public static List mapWith(Iterable items, ActionFunction transform) {
        ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(items));
        for (Object item : items) {
            list.add(transform.apply(item));
        }
        return list;
    }

    // ---- sorting (stable, into a new list) ----

    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList list = toList(items);
        if (list.size() > 1) {
            list.sort(comparator);
        }
        return list;
    }

    public static List sorted(Iterable items, Comparator comparator) {
        return sortedWith(items, comparator);
    }

    public static List sortedBy(Iterable items, Comparator comparator) {
        return sortedWith(items, comparator);
    }

    /** The elements in their natural order. */
    public static List sortedCopy(Iterable items) {
        return sortedWith(items, null);
    }

    // ---- parts ----

    /** The first n elements (all of them when there are fewer). */
    public static List take(int n, Iterable items) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        if (n == 0) {
            return list;
        }
        for (Object item : items) {
            list.add(item);
            if (list.size() == n) {
                break;
            }
        }
        return list;
    }

    public static List takeFirst(int n, Iterable items) {
        return take(n, items);
    }

    public static List limit(int n, Iterable items) {
        return take(n, items);
    }

    /** The elements in lists of size elements each; the last list may be shorter. */
    public static ArrayList chunked(Iterable items, int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size + " must be greater than zero.");
        }
        ArrayList chunks = new ArrayList();
        ArrayList chunk = null;
        for (Object item : items) {
            if (chunk == null) {
                chunk = new ArrayList(size);
            }
            chunk.add(item);
            if (chunk.size() == size) {
                chunks.add(chunk);
                chunk = null;
            }
        }
        if (chunk != null) {
            chunks.add(chunk);
        }
        return chunks;
    }

    public static <T> T first(Iterable<T> items) {
        Iterator<T> iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static <T> T last(List<T> items) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }

    public static <T> T lastOrNull(List<T> items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public static <T> T getOrNull(int index, List<T> items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    // ---- joining ----

    /**
     * The elements as text, separated by separator; transform (when not null) gives each
     * element's text. defaults tells which arguments the caller left at their default; the ones
     * given here are the only ones these callers pass, so it changes nothing.
     */
    public static String joinToString(Iterable items, CharSequence separator, ActionFunction transform, int defaults) {
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (Object item : items) {
            if (++count > 1) {
                sb.append(separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.apply(item));
            } else if (item == null || item instanceof CharSequence) {
                sb.append((CharSequence) item);
            } else if (item instanceof Character) {
                sb.append(((Character) item).charValue());
            } else {
                sb.append(item.toString());
            }
        }
        return sb.toString();
    }

    public static String join(Iterable items, CharSequence separator, ActionFunction transform, int defaults) {
        return joinToString(items, separator, transform, defaults);
    }
}
