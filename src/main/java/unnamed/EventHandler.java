/*
 * Observer that receives a lifecycle event together with its source.
 */
package unnamed;

public interface EventHandler extends EventObserver {
    void handle(EventSource source, LifecycleEvent event);
}
