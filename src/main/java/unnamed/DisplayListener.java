/*
 * Callback with a single method that receives a LoaderCallback event.
 */
package unnamed;

public interface DisplayListener {
    void onEvent(LoaderCallback event);
}
