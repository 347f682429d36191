/*
 * The ML Kit events the app's libraries log.
 */
package unnamed;

public enum EventName {
    UNKNOWN_EVENT,
    ON_DEVICE_TRANSLATOR_DOWNLOAD,
    INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN,
    AGGREGATED_ON_DEVICE_TEXT_DETECTION
}
