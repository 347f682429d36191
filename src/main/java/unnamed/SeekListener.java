/*
 * Slider listener of ThemedViewFactory.createSliderRow: the slider's position plus minValue is the
 * value; the caption shows it through the formatter while dragging, and the callback gets each
 * value the user picks.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView caption;
    public final ActionFunction formatter;
    public final int minValue;
    public final ActionFunction onValueChanged;

    public SeekListener(TextView caption, ActionFunction formatter, int minValue, ActionFunction onValueChanged) {
        this.caption = caption;
        this.formatter = formatter;
        this.minValue = minValue;
        this.onValueChanged = onValueChanged;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = progress + minValue;
        caption.setText((CharSequence) formatter.invoke(Integer.valueOf(value)));
        if (fromUser) {
            onValueChanged.invoke(Integer.valueOf(value));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        onValueChanged.invoke(Integer.valueOf(seekBar.getProgress() + minValue));
    }
}
