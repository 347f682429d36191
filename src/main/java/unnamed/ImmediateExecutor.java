/*
 * Runs each task at once on the calling thread (the task framework's immediate executor).
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    @Override
    public final void execute(Runnable task) {
        task.run();
    }
}
