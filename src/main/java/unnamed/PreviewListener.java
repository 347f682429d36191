/*
 * Controls of the "How the translation looks" screen that change one setting and redraw the
 * sample, by kind: 0 the bold-font switch (plate_bold), 1 the colour-blind palette switch
 * (colorblind), 2 the chosen box background (plate_background, the theme's index).
 */
package unnamed;

import android.content.Context;

public final class PreviewListener implements ActionFunction {
    public final byte kind;
    public final Context context;
    public final PlatePreview preview;

    public PreviewListener(Context context, PlatePreview preview, byte kind) {
        this.kind = kind;
        this.context = context;
        this.preview = preview;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                PrefsStore.writeIntPref(((Boolean) value) ? 1 : 0, context, "plate_bold");
                break;
            case 1:
                PrefsStore.writeIntPref(((Boolean) value) ? 1 : 0, context, "colorblind");
                break;
            default:
                PrefsStore.writeIntPref(((Number) value).intValue(), context, "plate_background");
                break;
        }
        preview.refresh();
        return UnitValue.INSTANCE;
    }
}
