package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseTask implements Runnable {
    public final byte action;
    public final Toolbar toolbar;

    public ToolbarCollapseTask(Toolbar toolbar, byte action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ToolbarMenuPresenter toolbarMenuPresenter = this.toolbar.K;
                ActionView actionView = null;
                if (toolbarMenuPresenter != null) {
                    actionView = toolbarMenuPresenter.expandedItem;
                }
                if (actionView != null) {
                    actionView.collapseActionView();
                    return;
                }
                return;
            default:
                this.toolbar.l();
                return;
        }
    }
}
