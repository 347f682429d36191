/*
 * The buttons of the user dictionary's export dialog, by kind: 0 signs the dictionary and shares
 * it, 1 signs it and saves it to a file. The name comes from the dialog's text field (may be
 * empty) and onlyMine.value leaves out the entries received from others.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import local.pddassistant.UserDictActivity;

public final class ExportDialogListener implements DialogInterface.OnClickListener {
    public final UserDictActivity activity;
    public final EditText nameField;
    public final BoolHolder onlyMine;
    public final int kind;

    public ExportDialogListener(UserDictActivity activity, EditText nameField, BoolHolder onlyMine, byte kind) {
        this.activity = activity;
        this.nameField = nameField;
        this.onlyMine = onlyMine;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = this.nameField.getText().toString().trim();
        switch (this.kind) {
            case 0:
                this.activity.exportDictionary(name, this.onlyMine.value, false);
                return;
            case 1:
                this.activity.exportDictionary(name, this.onlyMine.value, true);
                return;
            default:
                throw new IllegalStateException("ExportDialogListener kind " + this.kind);
        }
    }
}
