/*
 * Handles one logging request of the vision library's event publisher.
 */
package unnamed;

public interface RequestHandler {
    void handle(DictionarySuggestionHelper request);
}
