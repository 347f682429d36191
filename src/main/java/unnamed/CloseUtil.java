/*
 * Closes a stream after use (closeWithSuppressed from Closeables2): a failure while closing is
 * added to the pending one, if any.
 */
package unnamed;

public abstract class CloseUtil extends Closeables2 {
}
