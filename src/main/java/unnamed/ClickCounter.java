/*
 * A long that lambdas read and change in place, such as the time of the last click (starts 0).
 */
package unnamed;

public final class ClickCounter {
    public long value;
}
