/*
 * Runs a callable and completes the source with its result or exception.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs the callable on whichever thread executes it and completes the source exactly once, with
 * the result or with the exception. The kind field is stored but run never reads it. The
 * constructor's boolean argument is not stored. A Throwable that is not an Exception is wrapped in
 * a RuntimeException.
 */
public final class CallableRunner implements Runnable {
    public final Callable callable;
    public final CompletionSource source;
    public final byte kind;

    public CallableRunner(Callable callable, CompletionSource source, byte kind, boolean unused) {
        this.callable = callable;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception error) {
            source.setException(error);
        } catch (Throwable error) {
            source.setException(new RuntimeException(error));
        }
    }
}
