/*
 * Declares one BundleItem named CLIENT_TELEMETRY with the number 1, plus a one-element array
 * holding it; both are set at class initialization.
 */
package unnamed;

public abstract class TelemetryConstants {
    public final static BundleItem CLIENT_TELEMETRY;
    public final static BundleItem[] TELEMETRY_FEATURES;
    static {
        CLIENT_TELEMETRY = new BundleItem("CLIENT_TELEMETRY", 1L);
        TELEMETRY_FEATURES = new BundleItem[]{CLIENT_TELEMETRY};
    }
}
