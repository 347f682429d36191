/*
 * A view collection that tells its owner when it stops being empty.
 */
package unnamed;

public interface WrappedCollection {
    boolean isEmpty();

    void onBecameNonEmpty();
}
