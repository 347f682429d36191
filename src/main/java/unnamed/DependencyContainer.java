/*
 * The full component container: components and providers of them by class, under the names the
 * factories ask by (instanceOf is get, providerOf is getProvider). An implementation of this type
 * serves as ComponentLookup and ComponentLocator too.
 */
package unnamed;

public interface DependencyContainer extends ComponentLookup {
    default Object instanceOf(Class type) {
        return get(type);
    }

    default Provider providerOf(Class type) {
        return getProvider(type);
    }
}
