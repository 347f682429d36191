/*
 * The component registry key whose provider configures the ML Kit client components.
 */
package unnamed;

public interface ComponentPlugin {
}
