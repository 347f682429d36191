/*
 * The delayed step of FreezeService.scheduleOverlay, one class for its posted tasks; the kind
 * picks the job. 0: takes the screenshot for the overlay, unless a newer scheduleOverlay replaced
 * this one (generation moved on) or the service went away. The screenshot's hardware buffer and
 * a bitmap over it go to createOverlay; a failed screenshot brings the bubble back.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;
import android.util.Log;
import android.view.Display;

import local.pddassistant.FreezeService;

public final class GenerationTask implements Runnable, AccessibilityService.TakeScreenshotCallback {
    public final FreezeService service;
    public final int generation;
    public final byte kind;

    public GenerationTask(FreezeService service, int generation, byte kind) {
        this.service = service;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FreezeService owner = this.service;
                if (owner.generation != generation || !owner.connected) {
                    return;
                }
                owner.takeScreenshot(Display.DEFAULT_DISPLAY, owner.getMainExecutor(), this);
                return;
            }
            default:
                throw new IllegalStateException("GenerationTask kind " + kind);
        }
    }

    @Override
    public final void onSuccess(AccessibilityService.ScreenshotResult result) {
        FreezeService owner = this.service;
        HardwareBuffer buffer = result.getHardwareBuffer();
        if (owner.generation != generation) {
            buffer.close();
            return;
        }
        Bitmap bitmap = Bitmap.wrapHardwareBuffer(buffer, result.getColorSpace());
        if (bitmap == null) {
            buffer.close();
            onFailure(-1);
            return;
        }
        owner.createOverlay(bitmap, buffer, false);
    }

    @Override
    public final void onFailure(int errorCode) {
        FreezeService owner = this.service;
        String message = "снимок экрана не получен: " + errorCode;
        Diagnostics.writeEntry('W', "PDDA", message, null);
        Log.w("PDDA", message);
        if (owner.generation == generation) {
            owner.restarting = false;
            owner.getOverlayManager().setOverlayVisible(true);
        }
    }
}
