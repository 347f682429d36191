/*
 * Runs one attempt of a request. It first posts a dispatcher-bound task to the callback
 * dispatcher. Then, if the active network is connected, it performs the request; if not, it posts
 * a deferred action for the same attempt. A RetryException2 schedules the next attempt, and
 * onFinish runs in every outcome.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkRetryTask implements Runnable {
    public final RetryContext state;
    public final Request2 request;
    public final int attempt;
    public final Runnable onFinish;

    public NetworkRetryTask(RetryContext retryContext, Request2 request, int i, Runnable runnable) {
        this.state = retryContext;
        this.request = request;
        this.attempt = i;
        this.onFinish = runnable;
    }

    @Override
    public final void run() {
        RetryContext retryContext = this.state;
        Dispatcher callbackDispatcher = (Dispatcher) retryContext.callbackDispatcher;
        Request2 request2 = this.request;
        int i = this.attempt;
        Runnable runnable = this.onFinish;
        // Only RetryException2 is caught; it reschedules with attempt + 1, so attempt 2 becomes 3.
        // Any other exception propagates after onFinish has run.
        try {
            Dispatcher dispatcher = (Dispatcher) retryContext.dispatcher;
            // A null dispatcher throws NullPointerException here, before anything is submitted.
            dispatcher.getClass();
            callbackDispatcher.submit(new MultiTypeHolder(dispatcher, (byte) 17));
            // The service name is the value of Context.CONNECTIVITY_SERVICE; a null NetworkInfo
            // means there is no active network.
            NetworkInfo networkInfo = ((ConnectivityManager) ((Context) retryContext.context).getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                callbackDispatcher.submit(new DeferredAction(retryContext, request2, i));
            } else {
                retryContext.performRequest(request2, i);
            }
        } catch (RetryException2 unused) {
            ((MergeMetadata) retryContext.metadata).scheduleRetry(request2, i + 1, false);
        } finally {
            // Runs on success, on deferral, on a scheduled retry and on an uncaught exception.
            runnable.run();
        }
    }
}
