/*
 * A popup list shown below an anchor view: show opens it (or updates it when open), dismiss
 * closes it; its data set observer calls them as the list changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class PopupMenuWindow {
    public final PopupWindow popup;
    public View anchor;

    public PopupMenuWindow(Context context) {
        this.popup = new PopupWindow(context);
    }

    public void show() {
        if (this.anchor == null) {
            return;
        }
        if (this.popup.isShowing()) {
            this.popup.update(this.anchor, -1, -1);
        } else {
            this.popup.showAsDropDown(this.anchor);
        }
    }

    public void dismiss() {
        this.popup.dismiss();
    }
}
