/*
 * The platform level the text code runs on.
 */
package unnamed;

import android.os.Build;

public final class TextSupport {
    public static final int level = Build.VERSION.SDK_INT;

    private TextSupport() {
    }
}
