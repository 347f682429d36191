/*
 * The figures of one request that RequestMetricsEncoder writes: its duration, the errors handled,
 * partly handled and unhandled, and the HTTP response code.
 */
package unnamed;

public final class RequestMetrics {
    public final long durationMs;
    public final int handledErrors;
    public final int partiallyHandledErrors;
    public final int unhandledErrors;
    public final int httpResponseCode;

    public RequestMetrics(long durationMs, int handledErrors, int partiallyHandledErrors, int unhandledErrors, int httpResponseCode) {
        this.durationMs = durationMs;
        this.handledErrors = handledErrors;
        this.partiallyHandledErrors = partiallyHandledErrors;
        this.unhandledErrors = unhandledErrors;
        this.httpResponseCode = httpResponseCode;
    }
}
