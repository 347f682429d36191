/*
 * The answer of a font provider to one font request: its status (0 = the font is there) and the
 * content URI of the font file.
 */
package unnamed;

import android.net.Uri;

public final class FontResponse {
    public final int statusCode;
    public final Uri fileName;

    public FontResponse(int statusCode, Uri fileName) {
        this.statusCode = statusCode;
        this.fileName = fileName;
    }
}
