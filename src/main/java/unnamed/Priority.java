/*
 * The priority of a telemetry event: DEFAULT, VERY_LOW (sent when the device is idle and on an\n * unmetered network) and HIGHEST.
 */
package unnamed;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
