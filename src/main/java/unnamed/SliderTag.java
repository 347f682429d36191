/*
 * Kept as the tag of a slider row, so a screen can set the row to a value later (LookActivity's
 * reset): the slider moves to it and the caption shows it through the formatter.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

public final class SliderTag implements ActionFunction {
    public final SeekBar slider;
    public final int minValue;
    public final TextView caption;
    public final ActionFunction formatter;

    public SliderTag(SeekBar slider, int minValue, TextView caption, ActionFunction formatter) {
        this.slider = slider;
        this.minValue = minValue;
        this.caption = caption;
        this.formatter = formatter;
    }

    @Override
    public final Object invoke(Object value) {
        int number = ((Number) value).intValue();
        slider.setProgress(number - minValue);
        caption.setText((CharSequence) formatter.invoke(Integer.valueOf(number)));
        return UnitValue.INSTANCE;
    }
}
