/*
 * Holds one WrappedValue handle, fixed at construction.
 */
package unnamed;

public final class Wrapper {
    public final WrappedValue handle;

    public Wrapper(WrappedValue handle) {
        this.handle = handle;
    }
}
