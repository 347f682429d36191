/*
 * Told when the emoji support finished loading (onInitialized) or failed to (onFailed).
 */
package unnamed;

public interface InitCallback {
    void onInitialized();

    void onFailed(Throwable error);
}
