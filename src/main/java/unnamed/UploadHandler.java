/*
 * Handlers of the vision library's event queue, one class; the kind picks the job. 0: takes an
 * event of the named queue and writes it to the diagnostic log (nothing leaves the phone).
 */
package unnamed;

import android.content.Context;

public final class UploadHandler implements RequestHandler {
    public final Context context;
    public final UploadRequest request;
    public final byte kind;

    public UploadHandler(Context context, UploadRequest request, byte kind) {
        this.context = context;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void handle(DictionarySuggestionHelper event) {
        if (kind != 0) {
            throw new IllegalStateException("UploadHandler kind " + kind);
        }
        Diagnostics.logInfo("PDDV", "очередь " + request.name + ": " + event);
    }
}
