/*
 * The state of the event uploader: where it runs (context, dispatchers, clock), the event store
 * (metadata) and the upload step it performs for a request, plus the parts of the event being
 * built (profile, settings, the four numbers and extras) that ResultHolder copies.
 */
package unnamed;

import android.content.Context;

public final class RetryContext {
    public final Context context;
    public final Object dispatcher;
    public final Object callbackDispatcher;
    public final Object metadata;
    public final Object clock;
    public final BinaryOperation upload;
    public Object profile;
    public Object settings;
    public Object firstNumber;
    public Object secondNumber;
    public Object thirdNumber;
    public Object fourthNumber;
    public Object extras;

    public RetryContext(Context context, Object dispatcher, Object callbackDispatcher, Object metadata, Object clock,
                        BinaryOperation upload) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.callbackDispatcher = callbackDispatcher;
        this.metadata = metadata;
        this.clock = clock;
        this.upload = upload;
    }

    /** Uploads the events of a request; attempt counts the tries so far. */
    public final void performRequest(Request2 request, int attempt) throws RetryException2 {
        upload.apply(request, attempt);
    }
}
