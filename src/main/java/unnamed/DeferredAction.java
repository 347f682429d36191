/*
 * A body handed on for later. As built by PayloadBuilder for the phrases screen it is the phrase
 * list (the RequestBody fields). Built with a retry context, a request and an attempt number, it is
 * the step that runs inside the event store's critical section when there is no network: it
 * schedules the next upload attempt instead of sending now.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class DeferredAction extends RequestBody implements CriticalSection {
    public final RetryContext retryContext;
    public final Request2 request;
    public final int attempt;

    public DeferredAction(ArrayList phrases, int skippedCount, Set excludedLabels) {
        super(phrases, skippedCount, excludedLabels);
        this.retryContext = null;
        this.request = null;
        this.attempt = 0;
    }

    public DeferredAction(RetryContext retryContext, Request2 request, int attempt) {
        super(new ArrayList(), 0, java.util.Collections.emptySet());
        this.retryContext = retryContext;
        this.request = request;
        this.attempt = attempt;
    }

    // Schedules the next attempt, not forced.
    public final Object execute() {
        ((MergeMetadata) retryContext.metadata).scheduleRetry(request, attempt + 1, false);
        return null;
    }
}
