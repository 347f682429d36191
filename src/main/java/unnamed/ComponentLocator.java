/*
 * The component container a component factory reads its dependencies from: get returns the
 * registered component of a class.
 */
package unnamed;

public interface ComponentLocator {
    Object get(Class type);
}
