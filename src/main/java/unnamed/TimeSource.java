/*
 * A clock: getTime gives the current time in milliseconds.
 */
package unnamed;

public interface TimeSource {
    long getTime();
}
