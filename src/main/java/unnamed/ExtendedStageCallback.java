/*
 * Ends an extended-model stage of the speed test: logs it under its id, then runs the extended
 * model once more on the next line after the first stage, and builds the report after that.
 */
package unnamed;

import android.os.Bundle;

import local.pddassistant.SpeedTestActivity;

public final class ExtendedStageCallback implements BinaryOperation {
    public final SpeedTestActivity activity;
    public final String id;
    public final boolean firstRun;
    public final OcrSessionController spot;

    public ExtendedStageCallback(SpeedTestActivity activity, String id, boolean firstRun, OcrSessionController spot) {
        this.activity = activity;
        this.id = id;
        this.firstRun = firstRun;
        this.spot = spot;
    }

    @Override
    public final Object apply(Object ms, Object reply) {
        BaseStageCallback.logStage(activity, id, (Long) ms, (Bundle) reply);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return UnitValue.INSTANCE;
        }
        if (firstRun) {
            activity.runExtendedStage(spot, false);
        } else {
            activity.buildReport(spot);
        }
        return UnitValue.INSTANCE;
    }
}
