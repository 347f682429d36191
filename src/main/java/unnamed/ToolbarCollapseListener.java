/*
 * Click listener that collapses the toolbar's currently expanded action view, if any.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseListener implements View.OnClickListener {
    public final Toolbar toolbar;

    public ToolbarCollapseListener(Toolbar toolbarInstance) {
        this.toolbar = toolbarInstance;
    }

    @Override
    public final void onClick(View view) {
        Toolbar toolbar = this.toolbar;
        ToolbarMenuPresenter presenter = toolbar.K;
        ActionView expandedItem = presenter == null ? null : presenter.expandedItem;

        // With no presenter or no expanded item, the click does nothing.
        if (expandedItem != null) {
            expandedItem.collapseActionView();
        }
    }
}
