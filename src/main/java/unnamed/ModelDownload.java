/*
 * One place to download a translate model from: its id, address and the expected hash.
 */
package unnamed;

import android.net.Uri;

public final class ModelDownload {
    public final String id;
    public final Uri uri;
    public final String hash;

    public ModelDownload(String id, Uri uri, String hash) {
        this.id = id;
        this.uri = uri;
        this.hash = hash;
    }
}
