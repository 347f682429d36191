/*
 * Ends a base-model stage of the speed test with its time, or with null when it timed out, and the
 * session's reply. It logs the step (an error text from the reply, else ok or timeout), then runs
 * the base model once more on the next line after the first stage, and goes on to the extended
 * model after that.
 */
package unnamed;

import android.os.Bundle;

import local.pddassistant.SpeedTestActivity;

public final class BaseStageCallback implements BinaryOperation {
    public final SpeedTestActivity activity;
    public final boolean firstRun;
    public final OcrSessionController spot;

    public BaseStageCallback(SpeedTestActivity activity, boolean firstRun, OcrSessionController spot) {
        this.activity = activity;
        this.firstRun = firstRun;
        this.spot = spot;
    }

    @Override
    public final Object apply(Object ms, Object reply) {
        logStage(activity, firstRun ? "base_first" : "base_again", (Long) ms, (Bundle) reply);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return UnitValue.INSTANCE;
        }
        if (firstRun) {
            activity.runBaseStage(spot, false);
        } else {
            activity.runExtendedStage(spot, true);
        }
        return UnitValue.INSTANCE;
    }

    // An "error" text in the reply logs that text; otherwise ok with the time, or timeout.
    public static void logStage(SpeedTestActivity activity, String id, Long ms, Bundle reply) {
        String error = reply != null ? reply.getString("error") : null;
        if (error != null) {
            SpeedTestActivity.logStep(activity, id, ms, "error", null, error, 8);
        } else {
            SpeedTestActivity.logStep(activity, id, ms, null, null, null, 28);
        }
    }
}
