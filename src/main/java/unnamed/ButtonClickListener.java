/*
 * Handles view clicks in one of two modes chosen by the constructor. With kind 0 a click flips the
 * target checkbox. With the activity-bound constructor, rapid clicks are counted in the shared
 * IntHolder and each click time is stamped in the ClickCounter. After the fifth quick click in a
 * row, TechActivity is opened from the given MainActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;

import java.util.List;

import local.pddassistant.MainActivity;
import local.pddassistant.TechActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final IntHolder clickState;
    public final ClickCounter lastClickTime;
    public final MainActivity activity;
    // Kind 0 (a row of the phrase screen): a click on the row toggles its checkbox (target).
    public final Object target;
    public final byte kind;

    public ButtonClickListener(IntHolder intHolder, ClickCounter clickCounter, MainActivity mainActivity) {
        this.clickState = intHolder;
        this.lastClickTime = clickCounter;
        this.activity = mainActivity;
        this.target = null;
        this.kind = -1;
    }

    public ButtonClickListener(Object target, byte kind) {
        this.clickState = null;
        this.lastClickTime = null;
        this.activity = null;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ((CompoundButton) this.target).toggle();
            return;
        }
        List list = MainActivity.targetApps;
        long uptime = SystemClock.uptimeMillis();
        long diff = uptime - this.lastClickTime.value;
        IntHolder state = this.clickState;
        // A click within 1000 ms of the previous one adds 1, and a slower one restarts the streak
        // at 1. After a slow first click, four more clicks 300 ms apart count 2, 3, 4 and 5.
        state.value = (int)(diff < 1000 ? (long)state.value + 1 : 1);
        this.lastClickTime.value = uptime;
        if (state.value == 5) {
            // Resetting to 0 means another launch needs a fresh streak of five quick clicks.
            state.value = 0;
            this.activity.startActivity(new Intent((Context)this.activity, TechActivity.class));
        }

    }
}
