/*
 * Why a dictionary file was refused on import. code is the category the import screen words
 * ("seal", "too_large", "version", "invalid"), type the detail ("signature", "not_dictionary",
 * "read" or an entry check such as "too_long"), and line the 1-based entry line it concerns, or 0.
 */
package unnamed;

public final class ImportException extends RuntimeException {
    public final String code;
    public final int line;
    public final String type;

    public ImportException(String code, int line, String type) {
        super(line > 0 ? code + ": " + type + " (line " + line + ")" : code + ": " + type);
        this.code = code;
        this.line = line;
        this.type = type;
    }
}
