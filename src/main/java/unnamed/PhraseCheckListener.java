/*
 * The tick of one row in the phrase list: unticking puts the line's text into the shared
 * excluded set, ticking takes it out, and the count and the send button are refreshed. The mark
 * is also stored (StatusTask on its own thread), so an unticked line stays unticked next time.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Set;

import local.pddassistant.PhrasesActivity;

public final class PhraseCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Set excluded;
    public final Phrase phrase;
    public final PhrasesActivity activity;
    public final TextView countView;
    public final DeferredAction model;
    public final Object holder;

    public PhraseCheckListener(Set excluded, Phrase phrase, PhrasesActivity activity, TextView countView,
                               DeferredAction model, Object holder) {
        this.excluded = excluded;
        this.phrase = phrase;
        this.activity = activity;
        this.countView = countView;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            excluded.remove(phrase.text);
        } else {
            excluded.add(phrase.text);
        }
        PhrasesActivity.updateSendState(model, (ButtonHolder) holder, countView, excluded, activity);
        new Thread(new StatusTask(activity.getApplicationContext(), phrase.text, !checked)).start();
    }
}
