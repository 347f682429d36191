/*
 * Tells the receiver held by the callback that a font request failed, with the status.
 */
package unnamed;

public final class FontFailureTask implements Runnable {
    public final Holder callback;
    public final int status;

    public FontFailureTask(Holder callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        ((FontResult.Receiver) this.callback.get()).onTypefaceRequestFailed(this.status);
    }
}
