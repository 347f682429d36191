/*
 * The component container as service factories see it (createService); the same container.
 */
package unnamed;

public interface ServiceContainer extends DependencyContainer {
}
