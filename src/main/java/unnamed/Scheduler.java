/*
 * Starts the app's background work on plain threads, in the way the callers use it:
 * schedule(mask, task, name) starts a new thread that runs the task (an Action, or a Runnable)
 * and returns it. The first
 * argument is the set of defaulted options written by the callers (23 = a named thread, 31 = an
 * unnamed one); every thread here is started at once, is not a daemon and keeps the normal
 * priority. An instance is also the task context that a dispatch queue is handed with a runnable.
 */
package unnamed;

public final class Scheduler {
    /** Bit 3 of the mask is set when the caller passed no thread name. */
    public static final int NO_NAME = 8;

    public static Thread schedule(int mask, Runnable task, String name) {
        Thread thread = (mask & NO_NAME) != 0 || name == null ? new Thread(task) : new Thread(task, name);
        thread.start();
        return thread;
    }

    public static Thread schedule(int mask, Action task, String name) {
        return schedule(mask, (Runnable) task::invoke, name);
    }

    public static Thread start(int mask, Runnable task, String name) {
        return schedule(mask, task, name);
    }

    public static Thread start(int mask, Action task, String name) {
        return schedule(mask, task, name);
    }

    public static Thread startThread(int mask, Runnable task, String name) {
        return schedule(mask, task, name);
    }

    public static Thread startThread(int mask, Action task, String name) {
        return schedule(mask, task, name);
    }
}
