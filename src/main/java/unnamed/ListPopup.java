/*
 * Popup contract: show, dismiss, report visibility and expose the list view.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
