/*
 * Sends one log event.
 */
package unnamed;

public interface LogClient {
    void log(DictionarySuggestionHelper logEvent);
}
