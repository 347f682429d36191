/*
 * Process-wide flag for Guard.startBackground: started flips from false to true once, so the
 * follow-up task after a failed or crashed probe runs at most once per process.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundState {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private BackgroundState() {
    }
}
