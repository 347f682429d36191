/*
 * A clock: now() in milliseconds. The wall clock unless the implementation keeps another one
 * (an uptime clock, for example).
 */
package unnamed;

public interface Handler2 {
    default long now() {
        return System.currentTimeMillis();
    }

    default long getTime() {
        return now();
    }
}
