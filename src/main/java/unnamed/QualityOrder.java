/*
 * Colours of the translation-box borders, one per kind of translation (dictionary, draft, base and
 * extended model, none yet), in a normal and a colour-blind palette chosen by the "colorblind"
 * setting; and the layout direction the plates follow.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class QualityOrder {
    private QualityOrder() {
    }

    public static boolean isColorBlindEnabled(Context context) {
        return PrefsStore.readIntPref(0, context, "colorblind") == 1;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    // A null kind means the translation is still being prepared: grey in both palettes.
    public static int colorFor(boolean colorBlind, ModelKind kind) {
        if (kind == null) {
            return 0xFF9E9E9E;
        }
        switch (kind) {
            case DICTIONARY:
                return colorBlind ? 0xFF009E73 : 0xFF34A853;
            case DRAFT:
                return colorBlind ? 0xFFE6B422 : 0xFFFF9500;
            case BASE:
                return colorBlind ? 0xFFE46AA8 : 0xFF2F8FE8;
            default:
                return colorBlind ? 0xFF7E57C2 : 0xFF9C4DCC;
        }
    }
}
