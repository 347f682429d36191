/*
 * Forwards each request helper to every handler in its list, in insertion order. The constructor
 * fills that list with a single DefaultHandler built from the given context and config.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeHandler implements RequestHandler {
    public final ArrayList<RequestHandler> handlers;

    public CompositeHandler(Context context, Config config) {
        ArrayList<RequestHandler> list = new ArrayList<>();
        this.handlers = list;

        DefaultHandler handler = new DefaultHandler(context, config);
        list.add(handler);
    }

    @Override
    public final void handle(DictionarySuggestionHelper helper) {
        for (RequestHandler requestHandler : handlers) {
            requestHandler.handle(helper);
        }
    }
}
