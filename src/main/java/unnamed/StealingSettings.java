/*
 * Work stealing between worker queues: a task younger than THRESHOLD_NANOS is not stolen.
 */
package unnamed;

public final class StealingSettings {
    public static final long THRESHOLD_NANOS = 100000L;

    private StealingSettings() {
    }
}
