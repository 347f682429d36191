/*
 * Whose entries a change of the user's dictionary concerns: the author tag that imported entries
 * carry, so that all changes made by one author can be reverted together.
 */
package unnamed;

public final class DictionaryEntry {
    public final String author;

    public DictionaryEntry(String author) {
        this.author = author;
    }
}
