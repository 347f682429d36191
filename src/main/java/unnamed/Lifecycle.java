/*
 * A component factory: it makes its component from the container it is given. The factories name
 * their one method create, createComponent or createService and take the container under one of
 * its names; each default hands on to the next name in the ring, so whichever method a factory
 * wrote is the one that runs.
 */
package unnamed;

public interface Lifecycle {
    default Object create(ComponentContainer container) {
        return createService(container);
    }

    default Object createService(ServiceContainer container) {
        return createComponent(container);
    }

    default Object createComponent(ComponentLookup container) {
        return create(container);
    }

    default Object create(ComponentLookup container) {
        return create((DependencyContainer) container);
    }

    default Object create(DependencyContainer container) {
        return create((ComponentLocator) container);
    }

    default Object create(ComponentLocator container) {
        return create((ComponentContainer) container);
    }
}
