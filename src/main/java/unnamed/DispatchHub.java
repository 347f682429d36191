/*
 * Where the default dispatcher sends its work: main is the shared hub, whose queue runs each\n * task on a pool of daemon threads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchHub {
    public static final DispatchHub main = new DispatchHub();

    public final WorkQueue queue = new WorkQueue();

    public static final class WorkQueue {
        private final ExecutorService workers = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "DispatchHub");
            thread.setDaemon(true);
            return thread;
        });

        public void submit(Runnable task, Scheduler context) {
            this.workers.execute(task);
        }
    }
}
