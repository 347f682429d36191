/*
 * How soon events of one priority are sent: after delta ms, at most maxAllowedDelay ms late, and
 * only when the job constraints in flags hold (unmetered network, idle device).
 */
package unnamed;

import java.util.Set;

public final class TimingPolicy {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public TimingPolicy(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
