/*
 * The ML Kit context: the application context and the component registry the ML Kit pieces take
 * their dependencies from. get() makes it on first use from the application context.
 */
package unnamed;

import android.content.Context;

public final class InitHelper {
    private static volatile InitHelper instance;

    public final Context context;

    public InitHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static InitHelper get() {
        InitHelper current = instance;
        if (current == null) {
            synchronized (InitHelper.class) {
                current = instance;
                if (current == null) {
                    Context app = Diagnostics.appContext;
                    if (app == null) {
                        throw new IllegalStateException("MlKitContext has not been initialized");
                    }
                    current = new InitHelper(app);
                    instance = current;
                }
            }
        }
        return current;
    }

    public Context getContext() {
        return context;
    }

    // The registered component of the class.
    public Object getComponent(Class type) {
        return Services.getRegistry().get(type);
    }
}
