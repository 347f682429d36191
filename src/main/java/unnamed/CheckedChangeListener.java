/*
 * Hands a switch's new state (a Boolean) to the callback of ThemedViewFactory.createSwitchRow.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ActionFunction callback;

    public CheckedChangeListener(ActionFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        callback.invoke(Boolean.valueOf(checked));
    }
}
