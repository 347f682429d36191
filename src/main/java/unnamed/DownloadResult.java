/*
 * The outcome of a model download: whether the model is on the phone now.
 */
package unnamed;

public interface DownloadResult {
    boolean isDownloaded();
}
