/*
 * Finds a raw resource of the app by name (0 when there is none); with the fallback it also looks
 * among the drawables when the name is of the default type.
 */
package unnamed;

import android.content.Context;

public final class ResourceFinder {
    public static int find(Context context, String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    public static int findWithFallback(Context context, String name, boolean isDefaultType) {
        int id = find(context, name);
        if (id == 0 && isDefaultType) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }
}
