/*
 * One translate model's loader: its download manager, the loader settings and the load task that
 * the first preparation starts and later ones wait on.
 */
package unnamed;

public final class ModelHolder {
    public static final ModelRegistry LOG = new ModelRegistry("TranslateModelLoader");
    public final ModelDownloadManager manager;
    public final ModelLoaderCache.LoaderSettings settings;
    public ModelDownloadContinuation loadTask;

    public ModelHolder(ModelDownloadManager manager, ModelLoaderCache.LoaderSettings settings) {
        this.manager = manager;
        this.settings = settings;
    }
}
