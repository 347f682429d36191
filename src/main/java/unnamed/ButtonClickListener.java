package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import java.util.List;

import local.pddassistant.MainActivity;
import local.pddassistant.TechActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final IntHolder clickState;
    public final ClickCounter lastClickTime;
    public final MainActivity activity;

    public ButtonClickListener(IntHolder intHolder, ClickCounter clickCounter, MainActivity mainActivity) {
        this.clickState = intHolder;
        this.lastClickTime = clickCounter;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        List list = MainActivity.targetApps;
        long uptime = SystemClock.uptimeMillis();
        long diff = uptime - this.lastClickTime.value;
        IntHolder state = this.clickState;
        state.value = (int)(diff < 1000 ? (long)state.value + 1 : 1);
        this.lastClickTime.value = uptime;
        if (state.value == 5) {
            state.value = 0;
            this.activity.startActivity(new Intent((Context)this.activity, TechActivity.class));
        }

    }
}
