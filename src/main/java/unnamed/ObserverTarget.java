/*
 * An adapter told when its data set changes (CursorAdapter).
 */
package unnamed;

public interface ObserverTarget {
    void notifyDataSetChanged();

    void notifyDataSetInvalidated();
}
