/*
 * The layout direction of a configuration (0 left to right, 1 right to left).
 */
package unnamed;

import android.content.res.Configuration;

public final class LayoutDirectionHelper {
    private LayoutDirectionHelper() {
    }

    public static int getLayoutDirection(Configuration configuration) {
        return configuration.getLayoutDirection();
    }
}
