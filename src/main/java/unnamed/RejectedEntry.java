/*
 * An entry that may not go into a dictionary file, with the reason code DictionaryFile gave.
 */
package unnamed;

public final class RejectedEntry {
    public final ValidatedEntry entry;
    public final String reason;

    public RejectedEntry(ValidatedEntry entry, String reason) {
        this.entry = entry;
        this.reason = reason;
    }
}
