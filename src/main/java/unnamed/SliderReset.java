/*
 * Puts one slider back to its default: stores the default in its setting and moves the slider
 * there through the setter kept in the slider row's tag.
 */
package unnamed;

import android.content.Context;

public final class SliderReset implements Action {
    public final Context context;
    public final String pref;
    public final int defaultValue;
    public final ActionFunction setSlider;

    public SliderReset(Context context, String pref, int defaultValue, ActionFunction setSlider) {
        this.context = context;
        this.pref = pref;
        this.defaultValue = defaultValue;
        this.setSlider = setSlider;
    }

    @Override
    public final Object invoke() {
        PrefsStore.writeIntPref(defaultValue, context, pref);
        setSlider.invoke(Integer.valueOf(defaultValue));
        return UnitValue.INSTANCE;
    }
}
