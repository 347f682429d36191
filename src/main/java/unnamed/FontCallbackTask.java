/*
 * Hands a retrieved typeface to the receiver held by the callback (run on the main thread).
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallbackTask implements Runnable {
    public final Holder callback;
    public final Typeface typeface;
    public final byte kind;
    public final boolean flag;

    public FontCallbackTask(Holder callback, Typeface typeface, byte kind, boolean flag) {
        this.callback = callback;
        this.typeface = typeface;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        ((FontResult.Receiver) this.callback.get()).onTypefaceRetrieved(this.typeface);
    }
}
