/*
 * The lazy parts and callbacks of CastService, one class; the kind picks the job.
 * 0 (run): builds the recognition session, with kinds 1 and 2 as the overlay's callbacks.
 * 1 (run): the overlay's close button: the overlay goes and the bubble comes back.
 * 2 (apply): the overlay's round button moved: the floating bubble follows it.
 * 3 (run): the floating bubble was tapped: the bubble hides, and once the screen is drawn
 *   without it the newest shared frame is taken and shown as the overlay.
 * 4 (run): the overlay's Settings row opens Settings over the overlay.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import local.pddassistant.CastService;
import local.pddassistant.SettingsActivity;

public final class ServiceCallback implements Action, BinaryOperation {
    public final CastService service;
    public final int kind;

    public ServiceCallback(CastService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        CastService owner = this.service;
        switch (kind) {
            case 0: {
                OcrSessionController session = new OcrSessionController(owner, new ServiceCallback(owner, 1), new ServiceCallback(owner, 2));
                // Screens opened from the overlay go through startBubble (marked from_overlay).
                session.intentLauncher = new DispatchFunction(owner, (byte) 1);
                session.settingsListener = new ServiceCallback(owner, 4);
                return session;
            }
            case 4:
                owner.startBubble(new Intent(owner, SettingsActivity.class));
                return Unit.INSTANCE;
            case 1:
                owner.hideOverlay();
                return Unit.INSTANCE;
            case 3: {
                if (owner.overlayView != null || !CastService.running) {
                    return Unit.INSTANCE;
                }
                OverlayController bubble = owner.bubble;
                if (bubble != null) {
                    bubble.setOverlayVisible(false);
                }
                FrameCallback callback = new FrameCallback() {
                    @Override
                    public void onFrame(Bitmap bitmap) {
                        owner.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                OverlayController current = owner.bubble;
                                if (bitmap == null || owner.overlayView != null || current == null || CastService.instance != owner) {
                                    if (bitmap != null) {
                                        bitmap.recycle();
                                    }
                                    if (current != null && owner.overlayView == null) {
                                        current.setOverlayVisible(true);
                                    }
                                    return;
                                }
                                owner.showOverlay(bitmap, current, null);
                            }
                        });
                    }
                };
                synchronized (ScreenFrameGrabber.lock) {
                    ScreenFrameGrabber.frameCallback = callback;
                }
                // The bubble is hidden first, so the frame taken 120 ms later no longer shows it.
                owner.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (ScreenFrameGrabber.lock) {
                            if (ScreenFrameGrabber.frameCallback == callback) {
                                ScreenFrameGrabber.deliverPendingFrame();
                            }
                        }
                    }
                }, 120L);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ServiceCallback kind " + kind);
        }
    }

    @Override
    public final Object apply(Object x, Object y) {
        OverlayController bubble = this.service.bubble;
        if (bubble != null) {
            bubble.moveTo(((Number) x).intValue(), ((Number) y).intValue());
        }
        return Unit.INSTANCE;
    }
}
