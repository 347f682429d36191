/*
 * A task of the worker queues: when it was submitted (System.nanoTime) and its context, whose
 * blocking flag tells a task that may block its thread.
 */
package unnamed;

public abstract class ScheduledTask implements Runnable {
    public long submissionTime;
    public TaskContext context;

    public ScheduledTask(long submissionTime, TaskContext context) {
        this.submissionTime = submissionTime;
        this.context = context;
    }

    public static final class TaskContext {
        public static final TaskContext NON_BLOCKING = new TaskContext(false);
        public static final TaskContext BLOCKING = new TaskContext(true);

        public final boolean blocking;

        public TaskContext(boolean blocking) {
            this.blocking = blocking;
        }
    }
}
