/*
 * Told the outcome of loading emoji metadata: onLoaded with the loaded data, or onFailure.
 */
package unnamed;

public interface LoaderCallback {
    void onLoaded(Object metadata);

    void onFailure(Throwable error);
}
