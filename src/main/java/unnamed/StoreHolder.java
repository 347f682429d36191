/*
 * Lazily creates a single AppComponentBuilder held by a shared holder, built under the holder's
 * monitor so concurrent callers receive the same object.
 */
package unnamed;

import android.content.Context;

public final class StoreHolder {
    public static final StoreHolder INSTANCE = new StoreHolder();
    public AppComponentBuilder instance = null;

    public static AppComponentBuilder getInstance(Context context) {
        StoreHolder storeHolder = INSTANCE;
        AppComponentBuilder appComponentBuilder;
        synchronized (storeHolder) {
            appComponentBuilder = storeHolder.instance;
            if (appComponentBuilder == null) {
                // Uses the application context when there is one and falls back to the passed
                // context when getApplicationContext returns null; a null argument throws
                // NullPointerException.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                // Only the first caller's context is stored; later calls return the cached builder
                // and ignore their argument.
                appComponentBuilder = new AppComponentBuilder();
                appComponentBuilder.context = context;
                storeHolder.instance = appComponentBuilder;
            }
        }
        return appComponentBuilder;
    }
}
