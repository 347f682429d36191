/*
 * The vision library's service for one model: it passes load events to the model's loaders.
 * LOCK guards its creation.
 */
package unnamed;

import android.content.Context;

public final class ModelService {
    public static final Object LOCK = new Object();

    public final Context context;
    public final Registry registry;
    public final ModelLoaderGroup loaders;
    public final String modelName;

    public ModelService(Context context, Registry registry, ModelLoaderGroup loaders, String modelName) {
        this.context = context;
        this.registry = registry;
        this.loaders = loaders;
        this.modelName = modelName;
    }

    public final void onEvent(String event) {
        loaders.handle(new LoaderEvent(event, modelName));
    }
}
