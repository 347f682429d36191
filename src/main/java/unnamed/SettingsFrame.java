/*
 * The settings frame of an HTTP/2 connection.
 */
package unnamed;

public interface SettingsFrame {
}
