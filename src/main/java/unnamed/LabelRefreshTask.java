/*
 * Background refresh of a technical-screen label. Kind 1: TechActivity reads the remembered
 * translations' per-model counts into the given label (showModelInfo posts the text back to the UI
 * thread).
 */
package unnamed;

import android.widget.TextView;

import local.pddassistant.TechActivity;

public final class LabelRefreshTask implements Runnable {
    public final byte kind;
    public final Object owner;
    public final TextView label;

    public LabelRefreshTask(Object owner, TextView label, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((TechActivity) owner).showModelInfo(label);
        }
    }
}
