/*
 * Dialog button listener that forwards the click to a DictionarySuggestionHelper. Kind 0 calls
 * showPreparingAndRun with null, and every other kind calls showSendDialog. The dialog and the
 * button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickHandler
implements DialogInterface.OnClickListener {
    public final byte kind;
    public final DictionarySuggestionHelper target;

    public DialogClickHandler(DictionarySuggestionHelper dictionarySuggestionHelper, byte by) {
        this.kind = by;
        this.target = dictionarySuggestionHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        byte by = this.kind;
        DictionarySuggestionHelper dictionarySuggestionHelper = this.target;
        switch (by) {
            default: {
                dictionarySuggestionHelper.showSendDialog();
                return;
            }
            case 0: 
        }
        dictionarySuggestionHelper.showPreparingAndRun(null);
    }
}
