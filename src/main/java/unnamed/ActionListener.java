/*
 * The Help screen's actions, by kind: 0 closes the screen (its back button), 1 opens the colour
 * legend.
 */
package unnamed;

import android.content.Intent;

import local.pddassistant.ColorsActivity;
import local.pddassistant.HelpActivity;

public final class ActionListener implements Action {
    public final byte kind;
    public final HelpActivity activity;

    public ActionListener(HelpActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final Object invoke() {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, ColorsActivity.class));
        }
        return UnitValue.INSTANCE;
    }
}
