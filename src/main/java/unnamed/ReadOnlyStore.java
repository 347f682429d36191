/*
 * A record store that reads through the preference store it wraps and never writes to it.
 * Kind 0 is the only kind its callers make.
 */
package unnamed;

public final class ReadOnlyStore implements RecordStore {
    public final PrefsStore store;
    public final byte kind;

    public ReadOnlyStore(PrefsStore store, byte kind) {
        this.store = store;
        this.kind = kind;
    }
}
