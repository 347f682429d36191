/*
 * Receives the outcome of loading the emoji font: the typeface with its metadata, or the error.
 */
package unnamed;

public abstract class MetadataLoadCallback {
    public abstract void onSuccess(PlateHolder loaded);

    public abstract void onFailure(Throwable error);
}
