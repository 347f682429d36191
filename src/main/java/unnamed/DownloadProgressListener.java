/*
 * Turns byte counts reported during a download into whole percentages and posts a
 * ProgressUpdateRunnable through the activity's handler when the value changes; the offset and the
 * last percentage live in caller-supplied holders whose values persist across calls.
 */
package unnamed;

import android.widget.TextView;

import local.pddassistant.ModelExchangeActivity;

public final class DownloadProgressListener implements ActionFunction {

    public final ClickCounter offset;
    public final long total;
    public final IntHolder state;
    public final ModelExchangeActivity activity;
    public final TextView progressView;

    public DownloadProgressListener(ClickCounter offset, long total, IntHolder state,
                                    ModelExchangeActivity activity, TextView progressView) {
        this.offset = offset;
        this.total = total;
        this.state = state;
        this.activity = activity;
        this.progressView = progressView;
    }

    // Posts a view update only when the whole-percent progress changes.
    @Override
    public final Object apply(Object obj) {
        // Example: offset 500 plus a reported 250 with total 1000 gives 750 bytes, so 75 percent;
        // a total of 0 makes the division throw ArithmeticException.
        long bytes = ((Long) obj).longValue() + this.offset.value;
        int pct = (int) ((bytes * 100) / this.total);
        if (pct != this.state.value) {
            // Stored before posting, so later calls at the same percentage post nothing.
            this.state.value = pct;
            this.activity.handler.post(new ProgressUpdateRunnable(this.progressView, this.activity, pct));
        }
        return Unit.INSTANCE;
    }
}
