/*
 * Timing of one call while it runs: start and end (uptime ms), three lists of values recorded on
 * the way, error flags. start(), stop() and setError() fill it.
 */
package unnamed;

import android.os.SystemClock;

public class TimingRecord {
    public long startTime;
    public long endTime;
    public final ValueListBuilder firstValues = new ValueListBuilder();
    public final ValueListBuilder secondValues = new ValueListBuilder();
    public final ValueListBuilder thirdValues = new ValueListBuilder();
    public int flags;

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        endTime = SystemClock.elapsedRealtime();
    }

    public void setError(ErrorCode code) {
        firstValues.add(Integer.valueOf(code.code));
    }
}
