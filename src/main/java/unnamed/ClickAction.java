/*
 * A click listener around an action, merged with one screen action. Kinds 0 to 4 (buttons, text
 * buttons, icon buttons, links and list rows) run the wrapped action when the view is tapped. As
 * an action itself, kind 1 built with the ColorsActivity closes that screen (its back button).
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ClickAction implements View.OnClickListener, Action {
    public final byte kind;
    public final Object target;

    public ClickAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke();
    }

    public final Object invoke() {
        if (target instanceof Action) {
            return ((Action) target).invoke();
        }
        // The colour legend's back button: the screen itself is the target.
        ((Activity) target).finish();
        return UnitValue.INSTANCE;
    }
}
