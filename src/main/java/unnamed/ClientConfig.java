/*
 * Telemetry configuration of a Play services client: version, batch period and max calls, and
 * whether method invocations and their timings are logged.
 */
package unnamed;

public final class ClientConfig {
    public final int version;
    public final int batchPeriodMillis;
    public final int maxMethodInvocations;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;

    public ClientConfig(int version, int batchPeriodMillis, int maxMethodInvocations,
                        boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled) {
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocations = maxMethodInvocations;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
    }
}
