/*
 * Three constants, with ordinals 0, 1 and 2 in declaration order.
 */
package unnamed;

public enum JobConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
