/*
 * Timing and outcome of installations calls: start/stop time one call, setError keeps its error
 * code, and errors counts the error codes of all calls it tracks.
 */
package unnamed;

public final class CallStats {
    public final SupportOps errors = new SupportOps();
    public long startMillis;
    public long stopMillis;
    public ErrorCode error;
    public int responseCode;

    public final void start() {
        this.startMillis = System.currentTimeMillis();
    }

    public final void stop() {
        this.stopMillis = System.currentTimeMillis();
    }

    public final void setError(ErrorCode code) {
        this.error = code;
    }

    @Override
    public final String toString() {
        return "CallStats{millis=" + (this.stopMillis - this.startMillis) + ", http=" + this.responseCode + ", error=" + this.error + "}";
    }
}
