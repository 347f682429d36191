/*
 * A mutable long shared between a view and the runnables posted for it.
 */
package unnamed;

public final class LongHolder {
    public long value;
}
