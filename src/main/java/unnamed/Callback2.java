/*
 * The callback a connection task reports to.
 */
package unnamed;

public interface Callback2 {
}
