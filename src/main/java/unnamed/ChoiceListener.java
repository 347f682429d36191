/*
 * A row of the language choice dialog was tapped: the choice is kept in the selection, the row's
 * value text shows its label with the down triangle, the dialog closes and the language change
 * is handled (saved, swapped with the other slot if needed, rows rebuilt).
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import java.util.List;

public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final SelectionRef selection;
    public final List options;
    public final TextView valueText;
    public final LanguageChangeListener changeListener;

    public ChoiceListener(SelectionRef selection, List options, TextView valueText, LanguageChangeListener changeListener) {
        this.selection = selection;
        this.options = options;
        this.valueText = valueText;
        this.changeListener = changeListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ValuePair option = (ValuePair) this.options.get(which);
        this.selection.value = option.first;
        this.valueText.setText(String.valueOf(option.second).concat("  \u25be"));
        dialog.dismiss();
        this.changeListener.accept(option.first);
    }
}
