/*
 * Rebuilds a picture's translation overlay with the same picture and reading options (kind 0),
 * for TranslateActivity when it comes back from the settings, so that changed settings apply.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import local.pddassistant.Shots;
import local.pddassistant.TranslateActivity;

/**
 * Holds everything needed to rerun recognition on one picture, so the overlay can be rebuilt later
 * with the same picture, fallback text, accuracy choice and source.
 */
public final class OverlayCallback implements Runnable {
    public final byte kind;
    public final TranslateActivity activity;
    public final Bitmap bitmap;
    public final String fallback;
    public final boolean accurate;
    public final String source;

    public OverlayCallback(TranslateActivity activity, Bitmap bitmap, String fallback, boolean accurate, String source, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
        this.fallback = fallback;
        this.accurate = accurate;
        this.source = source;
    }

    @Override
    public final void run() {
        TranslateActivity activity = this.activity;
        // The callback can run after the activity has started finishing or has been destroyed; it
        // then does nothing instead of setting content on an activity that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The session is reset before the new recognition runs on it.
        activity.getSession().reset();
        // The activity's current rotation and flags are read now, not stored, so settings changed
        // in the meantime take effect; the accuracy flag is passed inverted.
        View view = OcrSessionController.recognizeWithDefaults(activity.getSession(), this.bitmap, Shots.bitmapToBuffer(this.bitmap),
                activity.getRotation(), activity.getFlags(), this.fallback, !this.accurate, this.source, false, 128);
        activity.setContentView(view);
        // Focus moves to the new view, because it replaces the whole content and the old focused
        // view is gone.
        view.requestFocus();
    }
}
