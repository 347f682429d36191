/*
 * Row taps on the home screen. Kind 0: the row names an activity class, which is opened. Kind 1:
 * the row names an installed app, which is opened under screen sharing (MainActivity.startCapture).
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import local.pddassistant.MainActivity;

public final class AppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Object target;
    public final byte kind;

    public AppClickListener(MainActivity activity, Object target, byte kind) {
        this.activity = activity;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, (Class) target));
        } else {
            activity.startCapture((String) target);
        }
    }
}
