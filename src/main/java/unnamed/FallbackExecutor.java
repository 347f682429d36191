/*
 * The shared event loop that runs tasks an event loop handed over after it closed: one daemon
 * thread, started on the first task, runs the queued tasks in order and parks while there are none.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class FallbackExecutor extends EventLoopQueue implements Runnable {
    public static final FallbackExecutor INSTANCE = new FallbackExecutor();

    private Thread thread;

    @Override
    public synchronized Thread getThread() {
        if (this.thread == null) {
            Thread worker = new Thread(this, "FallbackExecutor");
            worker.setDaemon(true);
            this.thread = worker;
            worker.start();
        }
        return this.thread;
    }

    @Override
    public void run() {
        while (true) {
            long wait = processNextTask();
            if (wait > 0) {
                LockSupport.parkNanos(this, Math.min(wait, 1000000000L));
            }
        }
    }
}
