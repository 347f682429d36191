/*
 * Marks an observer of lifecycle events (EventHandler).
 */
package unnamed;

public interface EventObserver {
}
