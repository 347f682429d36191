/*
 * The deferred jobs of RetryRunnable under the name most callers use: the same target and kind,
 * run by RetryRunnable (0 cast timeout, 2 diagnostic log, 4 reset of the opening flag, 5 transfer
 * tick, 6 closing a connection, 7 settings download start, 9 next plate, 10 service release, ...).
 */
package unnamed;

public final class ResumeTask implements Runnable {
    public final RetryRunnable task;

    public ResumeTask(Object target, int kind) {
        this.task = new RetryRunnable(target, (byte) kind);
    }

    @Override
    public final void run() {
        task.run();
    }
}
