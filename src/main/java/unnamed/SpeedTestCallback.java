/*
 * The reading steps of the speed test, run one after another on the test picture. Each kind
 * logs its step when the reading finishes or times out, then starts the next one: kind 0 logs
 * the fast reading ("ocr_fast_first") and starts the accurate reading, kind 1 logs the first
 * accurate reading ("ocr_accurate_first") and reads once more, kind 2 logs that second reading
 * ("ocr_accurate_again") and goes on to the translation steps (base model first).
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import local.pddassistant.SpeedTestActivity;

public final class SpeedTestCallback implements BinaryOperation {
    public final SpeedTestActivity activity;
    public final OcrSessionController session;
    public final Bitmap bitmap;
    public final byte kind;

    public SpeedTestCallback(SpeedTestActivity activity, OcrSessionController session, Bitmap bitmap, byte kind) {
        this.activity = activity;
        this.session = session;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object ms, Object reply) {
        String step = this.kind == 0 ? "ocr_fast_first" : this.kind == 1 ? "ocr_accurate_first" : "ocr_accurate_again";
        BaseStageCallback.logStage(this.activity, step, (Long) ms, (Bundle) reply);
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return UnitValue.INSTANCE;
        }
        if (this.kind < 2) {
            this.activity.startTimedRun(this.session, 60000L, new MergeFunction((byte) 3),
                    new SpeedTestCallback(this.activity, this.session, this.bitmap, (byte) (this.kind + 1)));
            OcrSessionController.recognizeWithDefaults(this.session, this.bitmap, this.activity.firstBuffer, 0, 0, "accurate", false, null, false, 224);
        } else {
            this.activity.runBaseStage(this.session, true);
        }
        return UnitValue.INSTANCE;
    }
}
