/*
 * The component registry key of ML Kit's shared model data store (ClientComponents.store).
 */
package unnamed;

public interface DataStore {
}
