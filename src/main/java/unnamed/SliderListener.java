/*
 * Stores a slider's new value in its setting and redraws the sample with it.
 */
package unnamed;

import android.content.Context;

public final class SliderListener implements ActionFunction {
    public final Context context;
    public final String pref;
    public final PlatePreview preview;

    public SliderListener(Context context, String pref, PlatePreview preview) {
        this.context = context;
        this.pref = pref;
        this.preview = preview;
    }

    @Override
    public final Object invoke(Object value) {
        PrefsStore.writeIntPref(((Number) value).intValue(), context, pref);
        preview.refresh();
        return UnitValue.INSTANCE;
    }
}
