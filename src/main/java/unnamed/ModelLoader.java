/*
 * Follows the load events of one vision model and writes them to the diagnostic log.
 */
package unnamed;

import android.content.Context;

public final class ModelLoader implements ListenerHolder {
    public final Context context;
    public final LoaderConfig config;

    public ModelLoader(Context context, LoaderConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final void handle(LoaderEvent event) {
        Diagnostics.logInfo("PDDV", "модель " + config.name + (config.inArPipeline ? " (AR)" : "") + ": " + event);
    }
}
