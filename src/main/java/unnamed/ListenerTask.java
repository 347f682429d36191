/*
 * Delivers a finished task's outcome to one ExecutorListenerAdapter's listener, on the adapter's
 * executor; the kind says which listener it is. 9: a continuation: the adapter's function gets the
 * finished task and its value (or failure) completes the dependent task. 15: the dependent task
 * takes over the outcome as it is. 11: a CompleteListener. 12: an ErrorCallback, with the task's
 * failure. 14: a SuccessListener, with the task's result.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ListenerTask implements Runnable {
    public final ExecutorListenerAdapter adapter;
    public final OcrResult task;
    public final byte kind;

    public ListenerTask(ExecutorListenerAdapter adapter, OcrResult task, byte kind) {
        this.adapter = adapter;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object listener = adapter.listener;
        switch (kind) {
            case 11:
                ((CompleteListener) listener).onComplete(task);
                return;
            case 12: {
                Exception error = task.getException();
                ((ErrorCallback) listener).onError(error != null ? error : new CancellationException());
                return;
            }
            case 14:
                ((SuccessListener) listener).onSuccess(task.getResult());
                return;
            case 9: {
                OcrResult dependent = (OcrResult) listener;
                Object continuation = adapter.lock;
                try {
                    Object value;
                    if (continuation instanceof TaskContinuation) {
                        value = ((TaskContinuation) continuation).then(task);
                    } else if (continuation instanceof ActionFunction) {
                        value = ((ActionFunction) continuation).apply(task);
                    } else {
                        value = ((Action) continuation).run();
                    }
                    if (value instanceof OcrResult) {
                        // A continuation that gives a task: dependent completes as that task does.
                        ((OcrResult) value).listeners.add(new ExecutorListenerAdapter(DirectExecutor.INSTANCE, new Object(), dependent, (byte) 5));
                        ((OcrResult) value).flush();
                        return;
                    }
                    dependent.trySetResult(value);
                } catch (Exception error) {
                    dependent.trySetException(error);
                }
                return;
            }
            case 15: {
                OcrResult dependent = (OcrResult) listener;
                if (task.isCanceled()) {
                    dependent.cancel();
                } else if (task.isSuccessful()) {
                    dependent.trySetResult(task.getResult());
                } else {
                    dependent.trySetException(task.getException());
                }
                return;
            }
            default:
                throw new IllegalStateException("ListenerTask kind " + kind);
        }
    }
}
