/*
 * Marks a binder proxy of a remote service interface.
 */
package unnamed;

public interface BinderInterface {
}
