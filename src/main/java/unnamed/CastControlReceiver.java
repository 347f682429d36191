/*
 * Receives broadcasts for a CastService in one of two roles chosen by mode. In mode 0, a
 * settings_shown extra takes down the service's current overlay while keeping its frame, and a
 * settings_done extra later rebuilds an overlay from that kept frame at the bubble's position. Any
 * other mode logs the reason extra and hides the overlay for home, recents or assist.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import local.pddassistant.CastService;

public final class CastControlReceiver extends BroadcastReceiver {
    public final byte mode;
    public final CastService service;

    public CastControlReceiver(CastService service, byte mode) {
        super();
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityDialogHolder shownOverlay = null;
        // getClass serves as a null check: a null context or intent throws NullPointerException.
        context.getClass();
        intent.getClass();
        switch (this.mode) {
            case 0: {
                if (intent.getBooleanExtra("settings_shown", false)) {
                    CastService castService = this.service;
                    boolean running = CastService.running;
                    // The pending timeout is cancelled whenever settings are shown, even with no
                    // overlay.
                    castService.mainHandler.removeCallbacks(castService.timeoutTask);
                    ActivityDialogHolder overlayView = castService.overlayView;
                    // Both an overlay view and a frame are needed; otherwise nothing beyond the
                    // timeout cancel happens.
                    if (overlayView != null) {
                        Bitmap bitmap = castService.frame;
                        if (bitmap != null) {
                            // References are cleared before the view is removed, so a failed
                            // removal still leaves no overlay recorded on the service.
                            castService.overlayView = null;
                            castService.frame = null;
                            CastControlReceiver closeDialogReceiver = castService.closeDialogReceiver;
                            if (closeDialogReceiver != null) {
                                try {
                                    // Unregistering throws if the receiver is no longer
                                    // registered; the error is ignored so teardown continues.
                                    castService.unregisterReceiver(closeDialogReceiver);
                                } catch (Throwable ignore) {
                                }
                            }
                            castService.closeDialogReceiver = null;
                            try {
                                castService.getSystemService(WindowManager.class).removeView(overlayView);
                            } catch (Throwable ignore) {
                            }
                            castService.getController().refreshPlates();
                            // The frame moves to cachedFrame so the settings_done branch can
                            // rebuild the overlay from it.
                            castService.cachedFrame = bitmap;
                            Object lock = ScreenFrameGrabber.lock;
                            ScreenFrameGrabber.ready = false;
                            OverlayController overlayController = castService.bubble;
                            if (overlayController != null) {
                                overlayController.setOverlayVisible(true);
                            }
                        }
                    }
                } else if (intent.getBooleanExtra("settings_done", false)) {
                    CastService castService = this.service;
                    boolean running = CastService.running;
                    castService.stopBubble();
                    CastService castService2 = this.service;

                    Bitmap bitmap = castService2.cachedFrame;
                    if (bitmap != null) {
                        // cachedFrame is cleared before use, so a second settings_done finds no
                        // frame and only calls stopBubble.
                        castService2.cachedFrame = null;
                        OverlayController overlayController = castService2.bubble;
                        // The overlay is rebuilt only if none is showing, the bubble exists and
                        // this service is still the current instance; otherwise the controller is
                        // reset.
                        if (castService2.overlayView == null && overlayController != null && CastService.instance == castService2) {
                            overlayController.setOverlayVisible(false);
                            DisplayMetrics dm = castService2.getResources().getDisplayMetrics();
                            OcrSessionController controller = castService2.getController();
                            WindowManager.LayoutParams params = overlayController.layoutParams;
                            // Without bubble layout params, the point defaults to 64 dp left of
                            // the right edge at mid height. Example: 1080 px wide, density 2.75
                            // and 2400 px tall give x = 1080 - 176 = 904 and y = 1200.
                            int x = params != null ? params.x : (dm.widthPixels - (int) (64f * dm.density));
                            int y = params != null ? params.y : (dm.heightPixels / 2);
                            ActivityDialogHolder recomputed = controller.recomputeOverlay(bitmap, x, y);
                            // A null result resets the controller, yet showOverlay is still called
                            // with null as the overlay.
                            if (recomputed == null) {
                                castService2.getController().reset();
                            } else {
                                shownOverlay = recomputed;
                            }
                            castService2.showOverlay(bitmap, overlayController, shownOverlay);
                        } else {
                            castService2.getController().reset();
                        }
                    }
                }
                return;
            }
            default: {
                String r = intent.getStringExtra("reason");
                {
                    Context appContext = Diagnostics.appContext;
                    String msg = "закрыть системные окна: " + r;
                    Diagnostics.writeEntry('D', "PDDC", msg, (Throwable)null);
                    Log.d("PDDC", msg);
                }
                // Only these three reasons hide the overlay; every reason is logged first.
                if (SetUtils.setOf(new String[]{"homekey", "recentapps", "assist"}).contains(r)) {
                    CastService castService = this.service;
                    boolean running = CastService.running;
                    castService.hideOverlay();
                }
                return;
            }
        }
    }
}
