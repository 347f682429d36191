/*
 * Action that dismisses its AlertDialog when called and returns the shared w40.a value as its
 * result.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;

import local.pddassistant.ModelExchangeActivity;

public final class DialogDismissTask implements Action {
    public final byte mode;
    public final AlertDialog dialog;

    public DialogDismissTask(AlertDialog dialog, byte mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // unnamed.Action
    public final Object call() {
        byte b = this.mode;
        w40 unit = w40.a;
        Dialog dialog = this.dialog;
        // Both branches dismiss the same dialog and return the same value. Apart from reading
        // ModelExchangeActivity.DEFAULT_CODE in mode 0, the mode changes nothing here.
        switch (b) {
            case 0:
                int i = ModelExchangeActivity.DEFAULT_CODE;
                dialog.dismiss();
                return unit;
            default:
                dialog.dismiss();
                return unit;
        }
    }
}
