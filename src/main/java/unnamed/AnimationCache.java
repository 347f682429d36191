/*
 * A view field looked up once by reflection for the animation helpers (the vertical scroll offset
 * of View); null where the platform does not have it.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;

public final class AnimationCache {
    public static final Field cachedField = lookup();

    private static Field lookup() {
        try {
            Field field = View.class.getDeclaredField("mScrollY");
            field.setAccessible(true);
            return field;
        } catch (Throwable error) {
            return null;
        }
    }
}
