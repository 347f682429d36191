/*
 * The smoothed transfer speed of the Wi-Fi transfer screen: the last byte count and its time
 * (elapsedRealtime, ms), the speed in bytes per second, and the formatter that picks a text in
 * the UI language. lastBytes -1 means there is no sample yet.
 */
package unnamed;

public final class SpeedEstimator {
    public final ActionTask formatter;
    public long lastBytes = -1L;
    public long lastTime;
    public double speed;

    public SpeedEstimator(ActionTask formatter) {
        this.formatter = formatter;
    }
}
