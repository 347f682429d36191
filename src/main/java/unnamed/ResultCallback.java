package unnamed;

public interface ResultCallback {
    void onResult(DictionarySuggestionHelper dictionarySuggestionHelper);
}
