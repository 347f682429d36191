/*
 * A result that arrives later: the task that recognizers, translators and model loaders hand back.
 * It completes once, with a result, an exception or a cancellation; listeners queued on it run
 * when it completes (or at once, when it already has). CompletionSource is the side that sets it.
 *
 * The screen's text plates (Entry) extend it, because the overlay code passes plates around under
 * this name as well; for them the plate fields below hold the recognized text, its translations
 * per language role ("primary", "second") and the model kind each came from.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.Executor;

public class OcrResult {
    // ---- the task ----
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    // Queued listeners; listeners and pending are the same queue.
    public final ListenerQueue listeners = new ListenerQueue(this);
    public final ListenerQueue pending = listeners;

    // ---- the plate ----
    public String text;
    // Translation per language role; the other names are the same map.
    public final TextMap texts = new TextMap();
    public final HashMap translations = texts;
    public final HashMap values = texts;
    public final HashMap extras = texts;
    // Which model (ModelKind) gave each translation; the other names are the same map.
    public final HashMap kinds = new HashMap();
    public final HashMap modelKinds = kinds;
    public final HashMap sources = kinds;
    public final HashMap models = kinds;
    // Cached rendering data of the plate; set to null whenever a translation changes.
    public Object renderCache;
    public Object cache;

    public OcrResult() {
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        listeners.flush();
    }

    public final boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        listeners.flush();
        return true;
    }

    public final void setException(Exception error) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = error;
        }
        listeners.flush();
    }

    public final boolean trySetException(Exception error) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = error;
        }
        listeners.flush();
        return true;
    }

    // Completes the task successfully with no result, unless it already completed.
    public final boolean markDone() {
        return trySetResult(null);
    }

    public final boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listeners.flush();
        return true;
    }

    public final OcrResult addOnSuccessListener(Executor executor, SuccessListener listener) {
        listeners.add(new ExecutorListenerAdapter(executor, listener));
        flush();
        return this;
    }

    public final OcrResult addOnFailureListener(Executor executor, ErrorCallback listener) {
        listeners.add(new ExecutorListenerAdapter(executor, listener));
        flush();
        return this;
    }

    // Runs the queued listeners when the task is complete; otherwise they wait for it.
    public final void flush() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush();
    }

    public final void notifyIfComplete() {
        flush();
    }

    public final void notifyListeners() {
        flush();
    }

    // The listeners of one task, each run once, in the order they were added.
    public static final class ListenerQueue {
        private final OcrResult task;
        private final ArrayDeque<Object> queue = new ArrayDeque<>();
        private boolean flushing;

        ListenerQueue(OcrResult task) {
            this.task = task;
        }

        public void add(ValueCallback listener) {
            synchronized (task.lock) {
                queue.add(listener);
            }
        }

        public void enqueue(ValueCallback listener) {
            add(listener);
        }

        // A plain job to run once the task completes.
        public void addRunnable(Runnable job) {
            synchronized (task.lock) {
                queue.add(job);
            }
            flush();
        }

        public void flush() {
            synchronized (task.lock) {
                if (!task.complete || flushing) {
                    return;
                }
                flushing = true;
            }
            while (true) {
                Object next;
                synchronized (task.lock) {
                    next = queue.poll();
                    if (next == null) {
                        flushing = false;
                        return;
                    }
                }
                if (next instanceof Runnable) {
                    ((Runnable) next).run();
                } else {
                    ((ValueCallback) next).accept(task);
                }
            }
        }
    }
}
