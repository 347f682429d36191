/*
 * The component registry key of ML Kit's client settings: the model data store that the client
 * components keep (ClientComponents.store), looked up when they are built.
 */
package unnamed;

public interface ComponentSettings extends DataStore {
}
