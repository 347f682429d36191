/*
 * What to do with events after an upload: kind 2 counts a failed attempt, 1 deletes them and\n * updates the context after delayMs, any other kind deletes them.
 */
package unnamed;

public final class CleanupRequest {
    public final int kind;
    public final long delayMs;

    public CleanupRequest(int kind, long delayMs) {
        this.kind = kind;
        this.delayMs = delayMs;
    }
}
