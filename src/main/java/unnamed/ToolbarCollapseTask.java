/*
 * Runnable that performs one Toolbar operation chosen by its byte: 0 collapses the action view,
 * and any other value refreshes the menu.
 */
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
                // Collapses the expanded action view, if any (appcompat's public collapseActionView).
                this.toolbar.collapseActionView();
                return;
            default:
                // Any byte other than 0 lands here and has the toolbar rebuild its menu.
                this.toolbar.invalidateMenu();
                return;
        }
    }
}
