/*
 * Fans each LoaderEvent out to a list of ListenerHolder objects; the constructor seeds that list
 * with a single ModelLoader made from the context and the config.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ModelLoaderGroup implements ListenerHolder {
    public final ArrayList loaders;

    public ModelLoaderGroup(Context context, LoaderConfig isInArPipeline) {
        super();
        this.loaders = new ArrayList();
        this.loaders.add(new ModelLoader(context, isInArPipeline));
    }

    // Forwards the event to every registered loader in order.
    @Override
    public final void handle(LoaderEvent event) {
        ArrayList loaders = this.loaders;
        // The size is read once, so entries added during dispatch are not visited in this pass.
        int size = loaders.size();
        int i = 0;
        while (i < size) {
            Object loader = loaders.get(i);
            i++;
            ((ListenerHolder) loader).handle(event);
        }
    }
}
