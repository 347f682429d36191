/*
 * The model archive import state under the name the settings screen uses; the fields are those
 * of DownloadState (busy, pendingMessage, progressBytes, totalBytes).
 */
package unnamed;

public final class ImportState extends DownloadState {
}
