/*
 * Relays a finished OcrResult to one listener, mostly by posting a ListenerTask to the executor,
 * with kind choosing the listener type and which outcomes are passed on. The listener-typed
 * constructors fix kind to 1 for cancel, 2 for complete, 3 for error and 4 for success. The
 * four-argument constructor instead takes kind and a shared lock from the caller and wraps an
 * OcrResult. In that wrapped form onSuccess, onError and onCancel feed values into the OcrResult,
 * so the adapter also turns callbacks into a task result.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorListenerAdapter implements SuccessListener, ErrorCallback, CancelListener, ValueCallback {
    public final byte kind;
    public final Object lock;
    public final Executor executor;
    /**
     * Cast according to kind: CancelListener for kind 1, and an OcrResult in the three callback
     * methods, which therefore fail with ClassCastException unless the four-argument constructor
     * built the adapter.
     */
    public final Object listener;

    public ExecutorListenerAdapter(Executor executor, ErrorCallback errorCallback) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = errorCallback;
    }

    public ExecutorListenerAdapter(Executor executor, SuccessListener successListener) {
        this.kind = 4;
        this.lock = new Object();
        this.executor = executor;
        this.listener = successListener;
    }

    public ExecutorListenerAdapter(Executor executor, Object lock, OcrResult task, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.lock = lock;
        this.listener = task;
    }

    public ExecutorListenerAdapter(InlineExecutor inlineExecutor, CancelListener cancelListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = inlineExecutor;
        this.listener = cancelListener;
    }

    public ExecutorListenerAdapter(Executor executor, CompleteListener completeListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = completeListener;
    }

    /**
     * Only a successful task posts ListenerTask code 14; a failed or canceled one produces nothing
     * here.
     */
    private final void notifyIfComplete(OcrResult task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
            }
            this.executor.execute(new ListenerTask(this, task, (byte) 14));
            return;
        }
    }

    @Override // unnamed.ValueCallback
    public final void accept(OcrResult task) {
        switch (this.kind) {
            case 0:
                this.executor.execute(new ListenerTask(this, task, (byte) 9));
                return;
            case 1:
                // Only canceled tasks reach the listener; getClass on the executor is a null check
                // before the inline call.
                if (task.canceled) {
                    synchronized (this.lock) {
                    }
                    ((InlineExecutor) this.executor).getClass();
                    // The cancel listener runs on the calling thread.
                    synchronized (this.lock) {
                        ((CancelListener) this.listener).onCancel();
                    }
                }
                return;
            case 2:
                // Posted for every outcome alike: successful, failed or canceled.
                synchronized (this.lock) {
                }
                this.executor.execute(new ListenerTask(this, task, (byte) 11));
                return;
            case 3:
                // Failure only: success and cancellation are both filtered out here.
                if (!task.isSuccessful() && !task.canceled) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new ListenerTask(this, task, (byte) 12));
                }
                return;
            case 4:
                notifyIfComplete(task);
                return;
            default:
                // Reached for kinds outside 0 to 4, which only the four-argument constructor can
                // set.
                this.executor.execute(new ListenerTask(this, task, (byte) 15));
                return;
        }
    }

    @Override // unnamed.CancelListener
    public final void onCancel() {
        // Both branches act the same, here and in onSuccess and onError; any kind forwards to the
        // wrapped OcrResult.
        switch (this.kind) {
            case 0:
                ((OcrResult) this.listener).cancel();
                return;
            default:
                ((OcrResult) this.listener).cancel();
                return;
        }
    }

    @Override // unnamed.SuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ((OcrResult) this.listener).setResult(obj);
                return;
            default:
                ((OcrResult) this.listener).setResult(obj);
                return;
        }
    }

    @Override // unnamed.ErrorCallback
    public final void onError(Exception exc) {
        switch (this.kind) {
            case 0:
                ((OcrResult) this.listener).setException(exc);
                return;
            default:
                ((OcrResult) this.listener).setException(exc);
                return;
        }
    }
}
