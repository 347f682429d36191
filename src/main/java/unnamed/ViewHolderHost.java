/*
 * The list of a drop-down menu: a ListView that can take focus or not (hijackFocus), and that
 * keeps a pending drawable-state update to run after a touch (drawableState).
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class ViewHolderHost extends ListView {
    public final boolean hijackFocus;
    public Object drawableState;

    public ViewHolderHost(Context context, boolean hijackFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
        setCacheColorHint(0);
    }

    // Public, so the pending update can be applied from outside the view.
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override
    public boolean hasWindowFocus() {
        return hijackFocus || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return hijackFocus || super.isFocused();
    }

    @Override
    public boolean hasFocus() {
        return hijackFocus || super.hasFocus();
    }
}
