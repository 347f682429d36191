/*
 * The key a TypedProvider is registered under.
 */
package unnamed;

public interface ProviderKey {
}
