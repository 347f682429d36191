/*
 * Blocking waits on a task (OcrResult) from a worker thread: the result, or the task's failure
 * thrown; a wait with a time limit throws TimeoutException when the task is not done in time.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureUtil {
    private FutureUtil() {
    }

    /** Waits up to the given seconds for the task and returns its result. */
    public static Object getWithTimeout(OcrResult task, long seconds) throws Exception {
        if (!waitFor(task, seconds)) {
            throw new TimeoutException("task not complete after " + seconds + " s");
        }
        return outcome(task);
    }

    public static Object awaitResult(OcrResult task, long seconds) throws Exception {
        return getWithTimeout(task, seconds);
    }

    public static Object await(OcrResult task, long seconds) throws Exception {
        return getWithTimeout(task, seconds);
    }

    /** Waits without a time limit and returns the task's result. */
    public static Object resolve(OcrResult task) throws Exception {
        waitFor(task, -1L);
        return outcome(task);
    }

    public static Object get(OcrResult task) throws Exception {
        return resolve(task);
    }

    private static boolean waitFor(OcrResult task, long seconds) throws InterruptedException {
        if (task.isComplete()) {
            return true;
        }
        CountDownLatch latch = new CountDownLatch(1);
        task.listeners.add(new ValueCallback() {
            @Override
            public void accept(OcrResult finished) {
                latch.countDown();
            }
        });
        task.flush();
        if (seconds < 0) {
            latch.await();
            return true;
        }
        return latch.await(seconds, TimeUnit.SECONDS);
    }

    private static Object outcome(OcrResult task) throws Exception {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("task cancelled");
        }
        Exception error = task.getException();
        throw new ExecutionException(error);
    }
}
