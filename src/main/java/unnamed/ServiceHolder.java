/*
 * Builds a voice catalog from VoiceCatalogFactory and a QuotaTracker over the context held by the
 * Services singleton, and keeps both for callers.
 */
package unnamed;

import android.content.Context;

public final class ServiceHolder {
    public final QuotaTracker cacheStore;
    public final VoiceCatalog voiceCatalog;

    public ServiceHolder() {
        VoiceCatalog catalog = VoiceCatalogFactory.create();
        Context context = Services.getInstance().getContext();
        QuotaTracker store = new QuotaTracker(context, (byte) 1);
        this.voiceCatalog = catalog;
        this.cacheStore = store;
    }
}
