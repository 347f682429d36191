/*
 * A component container that also hands out providers: getProvider returns a Provider that
 * yields the component of a class when asked, so a factory can defer the lookup.
 */
package unnamed;

public interface ComponentLookup extends ComponentLocator {
    Provider getProvider(Class type);
}
