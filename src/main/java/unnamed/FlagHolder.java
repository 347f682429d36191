/*
 * A flag that a callback sets in place while another thread waits on the same monitor.
 */
package unnamed;

public final class FlagHolder {
    public boolean value;
}
