/*
 * Handles clicks for two kinds of choice control, selected by the kind byte that each constructor
 * fixes. Kind 0 records the clicked option in the shared SelectionRef, has ThemedViewFactory
 * rebind the segment selection on a LanguagePicker, and then passes the option to an
 * ActionFunction. Kind 1 opens a single-choice AlertDialog that lists each option's label and
 * preselects the option whose key equals the current selection. It hands row taps to a
 * ChoiceListener that shares the same SelectionRef, options, TextView and LanguageChangeListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DialogChoiceListener implements View.OnClickListener {
    /**
     * Set to 0 by the segment constructor and 1 by the dialog constructor; onClick treats any
     * value other than 0 as the dialog form.
     */
    public final byte kind;
    /**
     * Kind 0 passes this list to bindSegmentSelection, while kind 1 reads each element as a
     * ValuePair with the key in first and the label in second.
     */
    public final List options;
    /**
     * Holds the option value this control stands for in kind 0, or the LinearLayout whose context
     * builds the dialog in kind 1.
     */
    public final Object target;
    /**
     * Holds the ActionFunction in kind 0, or the dialog title string in kind 1.
     */
    public final Object argument;
    public final SelectionRef selection;
    /**
     * Holds the LanguagePicker in kind 0, or the TextView in kind 1.
     */
    public final View view;
    /**
     * Holds the ThemedViewFactory in kind 0, or the LanguageChangeListener in kind 1.
     */
    public final Object callback;

    public DialogChoiceListener(List list, LinearLayout linearLayout, String str, SelectionRef selectionRef, TextView textView, LanguageChangeListener changeListener) {
        this.kind = (byte) 1;
        this.options = list;
        this.target = linearLayout;
        this.argument = str;
        this.selection = selectionRef;
        this.view = textView;
        this.callback = changeListener;
    }

    public DialogChoiceListener(SelectionRef selectionRef, Object value, ActionFunction actionFunction, LanguagePicker languagePicker, List list, ThemedViewFactory themedViewFactory) {
        this.kind = (byte) 0;
        this.selection = selectionRef;
        this.target = value;
        this.argument = actionFunction;
        this.view = languagePicker;
        this.options = list;
        this.callback = themedViewFactory;
    }

    @Override
    public final void onClick(View view) {
        byte currentKind = this.kind;
        Object callbackObject = this.callback;
        View targetView = this.view;
        SelectionRef selectionRef = this.selection;
        Object argumentObject = this.argument;
        Object targetObject = this.target;
        List list = this.options;
        switch (currentKind) {
            case 0:
                ActionFunction actionFunction = (ActionFunction) argumentObject;
                LanguagePicker languagePicker = (LanguagePicker) targetView;
                ThemedViewFactory themedViewFactory = (ThemedViewFactory) callbackObject;
                // Stores the pick first so the rebinding, which receives selectionRef, already
                // holds the new value, and the action runs last.
                selectionRef.value = targetObject;
                ThemedViewFactory.bindSegmentSelection(languagePicker, list, selectionRef, themedViewFactory);
                actionFunction.invoke(targetObject);
                break;
            default:
                LinearLayout linearLayout = (LinearLayout) targetObject;
                String str = (String) argumentObject;
                TextView textView = (TextView) targetView;
                LanguageChangeListener changeListener = (LanguageChangeListener) callbackObject;
                // Index of the currently selected option, or -1 when none matches.
                Iterator iterator = list.iterator();
                // For options keyed a, b, c with the selection b, the loop stops at i = 1; with
                // the selection d it runs out and sets i = -1, which means no row is checked.
                int i = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        if (ObjectUtils.areEqual(((ValuePair) iterator.next()).first, selectionRef.value)) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        i = -1;
                        break;
                    }
                }
                AlertDialog.Builder title = new AlertDialog.Builder(linearLayout.getContext()).setTitle(str);
                List arrayList = new ArrayList<>(CollectionSizes.copyOf(list));
                // Appends each label in list order, the same order in which the index above was
                // counted.
                Iterator labelIterator = list.iterator();
                while (labelIterator.hasNext()) {
                    arrayList.add((String) ((ValuePair) labelIterator.next()).second);
                }
                // The ChoiceListener gets the shared selectionRef and options together with the
                // TextView and LanguageChangeListener, and handling of a tapped row is left to it.
                AlertDialog.Builder choices = title.setSingleChoiceItems((CharSequence[]) arrayList.toArray(new String[0]), i, new ChoiceListener(selectionRef, list, textView, changeListener));
                Context context = linearLayout.getContext();
                // The button label is chosen by UI language, and the null click listener means the
                // button only dismisses the dialog.
                choices.setNegativeButton(UiLanguageHelper.pickByUiLanguage(context, "", "Cancel"), null).show();
                break;
        }
    }
}
