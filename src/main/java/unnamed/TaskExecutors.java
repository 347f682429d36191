/*
 * The task library's shared executors: DEFAULT posts listener calls to the main thread, IMMEDIATE
 * runs them at once on the thread that completes the task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutors {
    public static final TaskExecutor DEFAULT = new MainThread();
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();

    private TaskExecutors() {
    }

    static final class MainThread implements TaskExecutor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            handler.post(command);
        }
    }
}
