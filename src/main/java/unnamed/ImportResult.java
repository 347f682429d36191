/*
 * The outcome of reading one shared dictionary file: the name it is shown under, and either the
 * parsed request with its verified entry or the reason it was refused.
 */
package unnamed;

public final class ImportResult {
    public final String message;
    public final AttestationRequest request;
    public final MultiWrapper entry;
    public final ImportException exception;

    public ImportResult(String message, AttestationRequest request, MultiWrapper entry, ImportException exception) {
        this.message = message;
        this.request = request;
        this.entry = entry;
        this.exception = exception;
    }
}
