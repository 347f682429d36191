/*
 * Reads a fraction that is stored as an int preference in ten-thousandths (OverlayView writes the
 * button positions so). An absent or negative value (a reset writes -1) reads as NaN.
 */
package unnamed;

import android.content.Context;

public abstract class FloatPrefs {
    public static float readFraction(Context context, String name) {
        int stored = PrefsStore.readIntPref(-1, context, name);
        if (stored < 0) {
            return Float.NaN;
        }
        return stored / 10000.0F;
    }
}
