/*
 * The translate model loaders of one app, one per model (keyed by its unique name), with the
 * factory of their download managers and the settings they load with.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ModelLoaderCache {
    public final HashMap loaders = new HashMap();
    public final ManagerFactory managerFactory;
    public final LoaderSettings loaderSettings = new LoaderSettings(0.5);

    public ModelLoaderCache(Context context) {
        this.managerFactory = new ManagerFactory(context.getApplicationContext());
    }

    /** Makes the download manager of a model. */
    public static final class ManagerFactory {
        public final Context context;

        public ManagerFactory(Context context) {
            this.context = context;
        }

        public final ModelDownloadManager create(ModelId modelId) {
            return new ModelDownloadManager(this.context, modelId);
        }
    }

    /** How long the first load waits before it checks for model updates. */
    public static final class LoaderSettings {
        public final double initialDelaySeconds;

        public LoaderSettings(double initialDelaySeconds) {
            this.initialDelaySeconds = initialDelaySeconds;
        }
    }
}
