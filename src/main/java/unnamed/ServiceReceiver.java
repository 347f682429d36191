/*
 * The runtime receivers of FreezeService, one class; the kind picks the role.
 * 0 (com.hanzap.app.BUBBLE, sent by the app with its INTERNAL permission): service_off turns the
 *   service off; settings_shown takes the overlay down while a settings screen opened from it is
 *   in front, keeping the screenshot; settings_done shows the overlay again from that screenshot,
 *   rebuilt for the changed settings.
 * 1 (CLOSE_SYSTEM_DIALOGS): the home, recents and assistant keys close the overlay.
 * 2 (com.hanzap.app.DEBUG, debuggable builds only): hands the command to the session.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import local.pddassistant.FreezeService;
import local.pddassistant.Shots;

/**
 * One receiver object serves one role: kind is fixed when it is built, and any value other than 0
 * or 1 takes the default branch.
 */
public final class ServiceReceiver extends BroadcastReceiver {
    public final FreezeService service;
    public final byte kind;

    public ServiceReceiver(FreezeService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        FreezeService owner = this.service;
        switch (kind) {
            case 0: {
                // The three extras are tested in order and the first one set wins, so a broadcast
                // carrying several flags acts only on the first.
                if (intent.getBooleanExtra("service_off", false)) {
                    Diagnostics.logInfo("PDDA", "служба выключена из приложения");
                    owner.hideOverlay();
                    owner.disableSelf();
                    return;
                }
                if (intent.getBooleanExtra("settings_shown", false)) {
                    ActivityDialogHolder view = owner.overlayView;
                    Bitmap shot = owner.snapshot;
                    // Only when both an overlay and its screenshot exist; otherwise the broadcast
                    // is ignored and pendingBitmap is left as it was.
                    if (view != null && shot != null) {
                        // The fields are cleared before the removal, and a failed removal is
                        // swallowed, so the overlay counts as gone either way.
                        owner.overlayView = null;
                        owner.snapshot = null;
                        try {
                            ((WindowManager) owner.windowManagerLazy.get()).removeViewImmediate(view);
                        } catch (Throwable ignored) {
                        }
                        owner.setEventListening(false);
                        owner.getRenderer().refreshPlates();
                        // The screenshot moves from snapshot to pendingBitmap, where settings_done
                        // picks it up.
                        owner.pendingBitmap = shot;
                    }
                    return;
                }
                if (intent.getBooleanExtra("settings_done", false)) {
                    Bitmap shot = owner.pendingBitmap;
                    // With no stashed screenshot, nothing is restored; this covers a settings_done
                    // with no settings_shown before it, or a repeated one.
                    if (shot == null) {
                        return;
                    }
                    // Cleared before any branch, so a stashed bitmap is used at most once.
                    owner.pendingBitmap = null;
                    OcrSessionController renderer = owner.getRenderer();
                    // If an overlay is already showing, or the service is not connected, the
                    // stashed screenshot is dropped and recycled.
                    if (owner.overlayView != null || !owner.connected) {
                        renderer.reset();
                        shot.recycle();
                        return;
                    }
                    DisplayMetrics dm = owner.getResources().getDisplayMetrics();
                    WindowManager.LayoutParams params = owner.getOverlayManager().layoutParams;
                    // Without saved layout params, the button sits 64 dp in from the right edge at
                    // half the screen height; at 1080×2400 px and density 2.75 that gives x = 1080
                    // − 176 = 904 and y = 1200.
                    int x = params != null ? params.x : dm.widthPixels - (int) (64.0F * dm.density);
                    int y = params != null ? params.y : dm.heightPixels / 2;
                    ActivityDialogHolder view = renderer.recomputeOverlay(shot, x, y);
                    if (view != null) {
                        owner.showOverlay(view, shot);
                    } else {
                        // recomputeOverlay gave no view, so the overlay is built again from the
                        // screenshot and its buffer.
                        renderer.reset();
                        owner.createOverlay(shot, Shots.bitmapToBuffer(shot), true);
                    }
                }
                return;
            }
            case 1: {
                String reason = intent.getStringExtra("reason");
                String message = "закрыть системные окна: " + reason;
                Diagnostics.writeEntry('D', "PDDA", message, null);
                Log.d("PDDA", message);
                // The literal is on the left, so a null reason is only logged and never closes the
                // overlay.
                if ("homekey".equals(reason) || "recentapps".equals(reason) || "assist".equals(reason)) {
                    owner.hideOverlay();
                }
                return;
            }
            default:
                owner.getRenderer().handleCommand(intent);
        }
    }
}
