/*
 * Click listener of a list row. With a selection (ThemedViewFactory.createOptionList): the row's
 * option becomes the selection, the check marks follow it and the callback gets the option's value.
 * With a phrase list (PhrasesActivity's send button): the phrases left after the exclusions are
 * signed and sent on a background thread (SubmitTask 3), with the button disabled meanwhile.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import local.pddassistant.PhrasesActivity;

public final class RowClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object selection;
    public final Object value;
    public final Object options;
    public final Object callback;
    public final Object extra;

    public RowClickListener(SelectionRef selection, Object value, List options, ActionFunction onSelected, ArrayList markers) {
        this.kind = 0;
        this.selection = selection;
        this.value = value;
        this.options = options;
        this.callback = onSelected;
        this.extra = markers;
    }

    public RowClickListener(Object phrases, Object buttonHolder, TextView statusView, Set excluded, PhrasesActivity activity) {
        this.kind = 1;
        this.selection = buttonHolder;
        this.value = phrases;
        this.options = statusView;
        this.callback = excluded;
        this.extra = activity;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((SelectionRef) selection).value = value;
            List optionList = (List) options;
            List markers = (List) extra;
            for (int i = 0; i < markers.size() && i < optionList.size(); i++) {
                Object optionValue = ((CacheRow) optionList.get(i)).first;
                ((View) markers.get(i)).setVisibility(ObjectUtils.areEqual(optionValue, value) ? View.VISIBLE : View.INVISIBLE);
            }
            ((ActionFunction) callback).invoke(value);
            return;
        }
        PhrasesActivity activity = (PhrasesActivity) extra;
        TextView statusView = (TextView) options;
        TextView sendButton = (TextView) ReasonAction.heldView(selection);
        ArrayList phrases = PhrasesActivity.filterPhrases((RequestBody) value, (Set) callback);
        if (sendButton != null) {
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);
        }
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(UiLanguageHelper.pickByUiLanguage(activity, "Отправляю…", "Sending…"));
        Thread thread = new Thread(new SubmitTask(activity, phrases, statusView, sendButton, (byte) 3));
        thread.setDaemon(true);
        thread.start();
    }
}
