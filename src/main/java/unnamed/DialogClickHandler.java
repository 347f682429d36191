/*
 * Dialog button listener that forwards the click to a DictionarySuggestionHelper. Kind 0 calls
 * startSending with null (send the parts still pending), kind 3 starts sending the given entries,
 * and every other kind calls showSendDialog. The dialog and the button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

public final class DialogClickHandler
implements DialogInterface.OnClickListener {
    public final byte kind;
    public final DictionarySuggestionHelper target;
    public final List entries;

    public DialogClickHandler(DictionarySuggestionHelper dictionarySuggestionHelper, byte by) {
        this.kind = by;
        this.target = dictionarySuggestionHelper;
        this.entries = null;
    }

    public DialogClickHandler(DictionarySuggestionHelper dictionarySuggestionHelper, List entries, byte by) {
        this.kind = by;
        this.target = dictionarySuggestionHelper;
        this.entries = entries;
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
            case 3: {
                dictionarySuggestionHelper.startSending(this.entries);
                return;
            }
            case 0: 
        }
        dictionarySuggestionHelper.startSending(null);
    }
}
