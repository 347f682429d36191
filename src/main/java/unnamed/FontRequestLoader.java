/*
 * Loads the emoji font that a font request names from the system's font provider. fetch asks the
 * provider and reduces its answer to one FontResponse; the result goes to callback, which is read
 * and cleared under lock, so a load whose callback was dropped delivers nothing.
 */
package unnamed;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

public final class FontRequestLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public MetadataLoadCallback callback;

    public FontRequestLoader(Context context, FontRequest request, MetadataLoadCallback callback) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    /**
     * Status 0 only when the provider answered and its first font is there; otherwise the
     * provider's status, or the font's own result code.
     */
    public final FontResponse fetch() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            return new FontResponse(result.getStatusCode(), null);
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            return new FontResponse(1, null);
        }
        return new FontResponse(fonts[0].getResultCode(), fonts[0].getUri());
    }

    // The load is over: later results have nobody to go to.
    public final void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
