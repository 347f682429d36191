/*
 * The colour legend's names for the box-border palette: the colour-blind setting and the border
 * colour of each translation kind, as QualityOrder gives them to the overlay.
 */
package unnamed;

import android.content.Context;

public final class BoxColors {
    private BoxColors() {
    }

    public static boolean isColorBlind(Context context) {
        return QualityOrder.isColorBlindEnabled(context);
    }

    public static int colorFor(boolean colorBlind, ModelKind kind) {
        return QualityOrder.colorFor(colorBlind, kind);
    }
}
