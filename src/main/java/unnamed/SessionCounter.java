/*
 * The process-wide counter that numbers recognition sessions.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SessionCounter {
    public static final AtomicInteger counter = new AtomicInteger(0);

    private SessionCounter() {
    }
}
