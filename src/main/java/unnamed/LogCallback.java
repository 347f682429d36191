/*
 * Receives the usage events of one name that were collected and are now flushed together.
 */
package unnamed;

public interface LogCallback {
    void onFlush(Object name, SerializableState events);
}
