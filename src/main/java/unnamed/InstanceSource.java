/*
 * A component factory: createInstance builds a new component, taking its dependencies from the
 * container.
 */
package unnamed;

public interface InstanceSource {
    Object createInstance(DependencyContainer container);
}
