/*
 * Shows on the main thread how far the model files have been read for sharing (the archive's
 * checksums): "Preparing the archive… N %" in the preparing dialog's title label.
 */
package unnamed;

import android.widget.TextView;

import local.pddassistant.ModelExchangeActivity;

public final class ProgressUpdateRunnable implements Runnable {
    public final TextView progressView;
    public final ModelExchangeActivity activity;
    public final int percent;

    public ProgressUpdateRunnable(TextView progressView, ModelExchangeActivity activity, int percent) {
        this.progressView = progressView;
        this.activity = activity;
        this.percent = percent;
    }

    @Override
    public final void run() {
        if (this.activity.isDestroyed()) {
            return;
        }
        this.progressView.setText(UiLanguageHelper.pickByUiLanguage(this.activity, "Готовлю архив…", "Preparing the archive…")
                + " " + this.percent + " %");
    }
}
