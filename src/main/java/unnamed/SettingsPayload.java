/*
 * The payload part of a settings record (ProfileSettings.payload, SettingsMessage's payload);
 * it is only carried, never read.
 */
package unnamed;

public final class SettingsPayload {
}
