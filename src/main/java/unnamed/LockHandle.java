/*
 * The monitor object a session is locked on while its state changes.
 */
package unnamed;

public final class LockHandle {
}
