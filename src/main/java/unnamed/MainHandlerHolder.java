/*
 * Receives the outcome of a font request; DictionarySuggestionHelper (kind 20) delivers it on
 * the main thread.
 */
package unnamed;

public interface MainHandlerHolder {
}
