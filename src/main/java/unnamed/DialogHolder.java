/*
 * A dialog's owner with the listener told when the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogHolder {
    public final DialogInterface.OnDismissListener listener;

    public DialogHolder(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }
}
