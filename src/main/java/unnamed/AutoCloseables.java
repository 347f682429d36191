/*
 * Closes a resource after use (closeSuppressing from ResourceCloser): with a pending failure, a
 * failure while closing is added to it.
 */
package unnamed;

public abstract class AutoCloseables extends ResourceCloser {
}
