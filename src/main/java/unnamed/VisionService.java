/*
 * The vision library's logging service of this process: it holds the context, the component
 * registry and the logging configuration. LOCK guards its creation.
 */
package unnamed;

import android.content.Context;

public final class VisionService {
    public static final Object LOCK = new Object();

    public final Context context;
    public final Registry registry;
    public final VisionConfig config;

    public VisionService(Context context, Registry registry, VisionConfig config) {
        this.context = context;
        this.registry = registry;
        this.config = config;
    }
}
