/*
 * The component registry key of the backend an ML Kit service context is built on.
 */
package unnamed;

public interface ServiceBackend {
}
