/*
 * A read-only list that backs the iteration of a read-only set.
 */
package unnamed;

public interface FixedList extends ImmutableListView {
}
