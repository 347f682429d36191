/*
 * The speed-test report's two buttons. Built with the JSON detail view first, it shows or hides
 * the exact JSON that is sent and relabels its own button. Built with the status line second, it
 * sends the report: the button is disabled, the status says so, and the upload runs on a new
 * thread (SubmitTask kind 6, which reports back on the screen).
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import local.pddassistant.SpeedTestActivity;

public final class ReportButtonListener implements Action {
    public final boolean send;
    public final TextView view;
    public final ButtonHolder holder;
    public final SpeedTestActivity activity;

    public ReportButtonListener(TextView detail, ButtonHolder holder, SpeedTestActivity activity) {
        this.send = false;
        this.view = detail;
        this.holder = holder;
        this.activity = activity;
    }

    public ReportButtonListener(ButtonHolder holder, TextView status, SpeedTestActivity activity) {
        this.send = true;
        this.view = status;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TextView button = (TextView) holder.button;
        if (!send) {
            boolean show = view.getVisibility() != View.VISIBLE;
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            if (button != null) {
                button.setText(show
                        ? UiLanguageHelper.pickByUiLanguage(activity, "Скрыть, что отправляется", "Hide what is sent")
                        : UiLanguageHelper.pickByUiLanguage(activity, "Показать, как отправляется", "Show what is sent"));
            }
            return UnitValue.INSTANCE;
        }
        if (activity.report == null) {
            return UnitValue.INSTANCE;
        }
        if (button != null) {
            button.setEnabled(false);
            button.setAlpha(0.5f);
        }
        view.setVisibility(View.VISIBLE);
        view.setTextColor(activity.ui.textSecondary);
        view.setText(UiLanguageHelper.pickByUiLanguage(activity, "Отправляю…", "Sending…"));
        // The upload hides the send button once the report is accepted.
        ValueHolder sendButton = new ValueHolder();
        sendButton.value = button;
        new Thread(new SubmitTask(activity, activity.report, view, sendButton, (byte) 6)).start();
        return UnitValue.INSTANCE;
    }
}
