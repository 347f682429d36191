/*
 * A user dictionary entry on its way into a dictionary file: the Chinese label and its Russian
 * and English translations ("" where there is none).
 */
package unnamed;

public final class ValidatedEntry {
    public final String key;
    public final String ru;
    public final String en;

    public ValidatedEntry(String key, String ru, String en) {
        this.key = key;
        this.ru = ru;
        this.en = en;
    }
}
