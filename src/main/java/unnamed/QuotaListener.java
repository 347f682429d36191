/*
 * Told when a usage report could not be sent (kind 1): the attempt's time is kept as the last send,
 * so the next report waits for the next window instead of retrying at once.
 */
package unnamed;

public final class QuotaListener implements ErrorCallback {
    public final byte kind;
    public final QuotaTracker tracker;
    public final long attemptTime;

    public QuotaListener(QuotaTracker tracker, long attemptTime, byte kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.attemptTime = attemptTime;
    }

    @Override
    public final void onError(Exception exception) {
        this.tracker.lastSendTime.set(this.attemptTime);
        Diagnostics.writeEntry('W', "PDDO", "сведения об использовании не отправлены", exception);
    }
}
