/*
 * A shared marker object of a kind, used by identity: kind 1 is the value a dialog's wrapper
 * holds, kind 2 the shared factory that text detectors start with; a call kept in flight is
 * matched by identity when it is taken out again.
 */
package unnamed;

public final class Factory {
    public final byte kind;

    public Factory(byte kind) {
        this.kind = kind;
    }
}
