/*
 * Runnable that builds a DeferredAction for the phrases activity, then posts a PhraseTask to the
 * activity's mainHandler. That task carries the action, the send-button holder and the views. The
 * build runs on whatever thread runs this task, and the views are only passed along here.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import local.pddassistant.PhrasesActivity;

public final class PhrasesUpdateTask implements Runnable {
    public final PhrasesActivity activity;
    public final ButtonHolder pattern;
    public final TextView sourceView;
    public final TextView statusView;
    public final TextView targetView;
    public final LinearLayout container;

    public PhrasesUpdateTask(
        PhrasesActivity activity,
        TextView sourceView,
        TextView targetView,
        LinearLayout container,
        ButtonHolder pattern,
        TextView statusView
    ) {
        this.activity = activity;
        this.sourceView = sourceView;
        this.targetView = targetView;
        this.container = container;
        this.pattern = pattern;
        this.statusView = statusView;
    }

    @Override
    public final void run() {
        int flag = PhrasesActivity.DEFAULT_FLAG;
        PhrasesActivity phrasesActivity = this.activity;
        // The build must finish before the post because the posted task receives its result.
        DeferredAction action = PayloadBuilder.build(phrasesActivity);
        phrasesActivity.mainHandler.post(new PhraseTask(phrasesActivity, action, this.sourceView, this.targetView, this.container, this.pattern, this.statusView));
    }
}
