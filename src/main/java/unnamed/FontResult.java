/*
 * The outcome of a font request: status 0 with the typeface, or the failure status. Receiver is
 * who is told (the value of the Holder the result is posted to).
 */
package unnamed;

import android.graphics.Typeface;

public final class FontResult {
    public final int status;
    public final Typeface typeface;

    public FontResult(int status, Typeface typeface) {
        this.status = status;
        this.typeface = typeface;
    }

    public interface Receiver {
        void onTypefaceRetrieved(Typeface typeface);

        void onTypefaceRequestFailed(int reason);
    }
}
