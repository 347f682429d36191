/*
 * The kinds of ML Kit usage events a publisher is given.
 */
package unnamed;

public enum EventType {
    UNKNOWN_EVENT,
    ON_DEVICE_TEXT_DETECT
}
