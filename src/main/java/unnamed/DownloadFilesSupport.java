/*
 * Companion of DownloadFiles (its SUPPORT instance): answers whether a model entry's file is in
 * place.
 */
package unnamed;

import android.content.Context;

public final class DownloadFilesSupport {
    public final boolean isPresent(Context context, ApkSplitEntry entry) {
        return DownloadFiles.modelFile(context, entry).exists();
    }
}
