/*
 * The value a Wrapper holds a handle to.
 */
package unnamed;

public interface WrappedValue {
}
