/*
 * A source that WrappingIterator reads by index: get and size.
 */
package unnamed;

public interface SizedList {
    Object get(int index);

    int size();
}
