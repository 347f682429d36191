/*
 * The look screen's actions, by kind: 0 closes the screen (its back button), 1 opens the colour
 * legend.
 */
package unnamed;

import android.content.Intent;

import local.pddassistant.ColorsActivity;
import local.pddassistant.LookActivity;

public final class LookClickListener implements Action {
    public final byte kind;
    public final LookActivity activity;

    public LookClickListener(LookActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, ColorsActivity.class));
        }
        return UnitValue.INSTANCE;
    }
}
