/*
 * A client of a remote service that a DictionarySuggestionHelper (kind 1) holds.
 */
package unnamed;

public interface ClientWrapper {
}
