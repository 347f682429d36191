/*
 * A glossary update that was downloaded and checked but not applied yet: the parsed package, the
 * file's bytes as they are to be stored, and what it changes (new, corrected and removed
 * translations, and how many of the user's own dictionary entries keep their translation).
 */
package unnamed;

public final class UpdateResult {
    public final GlossaryPackage dictionary;
    public final byte[] bytes;
    public final int added;
    public final int corrected;
    public final int removed;
    public final int keptOwnEntries;

    public UpdateResult(GlossaryPackage dictionary, byte[] bytes, int added, int corrected, int removed, int keptOwnEntries) {
        this.dictionary = dictionary;
        this.bytes = bytes;
        this.added = added;
        this.corrected = corrected;
        this.removed = removed;
        this.keptOwnEntries = keptOwnEntries;
    }
}
