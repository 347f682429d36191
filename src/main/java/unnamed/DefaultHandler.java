/*
 * The vision library's default event handler: it writes each request to the diagnostic log with
 * the configuration it was made under; no event leaves the phone.
 */
package unnamed;

import android.content.Context;

public final class DefaultHandler implements RequestHandler {
    public final Context context;
    public final Config config;

    public DefaultHandler(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final void handle(DictionarySuggestionHelper request) {
        Diagnostics.logInfo("PDDV", "событие библиотеки: " + request + " (" + config + ")");
    }
}
