/*
 * Picks the source for one model file off the main thread (SettingsActivity.startDownload runs it
 * on its own thread). The untried sources are checked in the given order: an archive piece
 * ("<archive>#<name>") must be found in the remote archive's directory with the entry's size, a
 * plain file must answer a HEAD request with 200 and, when the server says, the entry's size. The
 * first usable source, with its piece range for an archive, goes to a DownloadTask on the screen's
 * handler; a source that fails the check is marked in the "tried" mask. With none usable the
 * DownloadTask gets no index and shows that the servers can't be reached (or, with force, that the
 * file on the server is damaged). force also reads the archives' directories again.
 */
package unnamed;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import local.pddassistant.SettingsActivity;

public final class EntryDownloadTask implements Action {
    public final List ordered;
    public final SettingsActivity activity;
    public final UrlMapping urls;
    public final ApkSplitEntry entry;
    public final boolean force;

    public EntryDownloadTask(List ordered, SettingsActivity activity, UrlMapping urls, ApkSplitEntry entry, boolean force) {
        this.ordered = ordered;
        this.activity = activity;
        this.urls = urls;
        this.entry = entry;
        this.force = force;
    }

    @Override
    public final Object run() {
        Integer chosen = null;
        PieceRange piece = null;
        for (Object item : this.ordered) {
            int index = ((Number) item).intValue();
            String url = (String) this.urls.get(index);
            try {
                if (url.indexOf('#') >= 0) {
                    piece = ZipArchiveReader.findPiece(url, this.entry, this.force);
                    if (piece != null) {
                        chosen = index;
                        break;
                    }
                    Diagnostics.logInfo("PDDS", "в архиве " + ModelSources.urlLabel(url) + " нет " + this.entry.fileName);
                } else if (probe(url, this.entry)) {
                    chosen = index;
                    break;
                }
            } catch (Throwable e) {
                String message = "адрес " + (index + 1) + " (" + ModelSources.urlLabel(url) + ") недоступен";
                Diagnostics.writeEntry('W', "PDDS", message, e);
                Log.w("PDDS", message, e);
            }
            // A source that failed the check is not asked again for this entry.
            int tried = this.activity.getPrefs().getInt("tried", 0);
            this.activity.getPrefs().edit().putInt("tried", tried | 1 << index).apply();
        }
        this.activity.uiHandler.post(new DownloadTask(chosen, piece, this.activity, this.entry, this.urls, this.force));
        return UnitValue.INSTANCE;
    }

    /** HEAD request: 200 and a length that is unknown or equal to the entry's size. */
    public static boolean probe(String url, ApkSplitEntry entry) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("User-Agent", "Examplesoft (android)");
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long length = connection.getContentLengthLong();
            return length < 0 || length == entry.fileSize;
        } finally {
            connection.disconnect();
        }
    }
}
