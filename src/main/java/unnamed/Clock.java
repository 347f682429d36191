/*
 * A clock (now, in milliseconds); scheduler is the task context the default dispatcher submits\n * work with.
 */
package unnamed;

public abstract class Clock {
    public static final Scheduler scheduler = new Scheduler();

    public abstract long now();
}
