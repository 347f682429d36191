/*
 * The shared body of a screen's two header actions (ActionListener for Help, LookClickListener
 * for the look screen), by kind: 0 closes the screen (its back button), 1 opens the colour legend.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import local.pddassistant.ColorsActivity;

public abstract class BackOrLegendAction implements Action {
    public final byte kind;
    public final Activity activity;

    protected BackOrLegendAction(Activity activity, byte kind) {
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
