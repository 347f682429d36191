/*
 * Holds a session's owner listener, its own LockHandle and a mutable closed flag that starts
 * false.
 */
package unnamed;

public final class TokenSession {
    public boolean closed;
    public final LockHandle lock = new LockHandle();
    public final DisplayListener owner;

    public TokenSession(DisplayListener owner) {
        this.owner = owner;
        this.closed = false;
    }
}
