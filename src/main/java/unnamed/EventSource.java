/*
 * The owner of a lifecycle whose events an EventHandler is told.
 */
package unnamed;

public interface EventSource {
}
