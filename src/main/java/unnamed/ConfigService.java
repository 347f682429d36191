/*
 * The vision library's configured event service: it hands each request to its handlers.
 * LOCK guards its creation.
 */
package unnamed;

import android.content.Context;

public final class ConfigService {
    public static final Object LOCK = new Object();

    public final Context context;
    public final Registry registry;
    public final CompositeHandler handler;

    public ConfigService(Context context, Registry registry, CompositeHandler handler) {
        this.context = context;
        this.registry = registry;
        this.handler = handler;
    }

    public final void handle(DictionarySuggestionHelper request) {
        handler.handle(request);
    }
}
