/*
 * Receives the model loader events of the vision library.
 */
package unnamed;

public interface ListenerHolder {
    void handle(LoaderEvent event);
}
