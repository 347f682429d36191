/*
 * Runs a foreground screen-capture session. A CAST_START command turns the projection result it
 * carries into a MediaProjection, which mirrors the default display into an ImageReader on the
 * private "cast" thread. While the session is live, the service publishes itself through the
 * static running and instance fields and may add a floating bubble. showOverlay covers the screen
 * with a captured bitmap until hideOverlay removes it. onDestroy tears the pipeline down step by
 * step and resets the shared ScreenFrameGrabber state under its lock, so the next session starts
 * clean.
 */
package local.pddassistant;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.HardwareBuffer;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.service.quicksettings.TileService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import com.hanzap.app.R;

import java.io.File;
import java.util.List;

import unnamed.ActivityDialogHolder;
import unnamed.BooleanProvider;
import unnamed.BubbleView;
import unnamed.CachedFrame;
import unnamed.CastControlReceiver;
import unnamed.CaptureManager;
import unnamed.Diagnostics;
import unnamed.FrameTask;
import unnamed.ImageListener;
import unnamed.InsetsHelper;
import unnamed.NavBarHelper;
import unnamed.ObjectUtils;
import unnamed.OcrSessionController;
import unnamed.OverlayController;
import unnamed.P2pConfigFactory;
import unnamed.ProjectionCallback;
import unnamed.ReceiverRegistrar;
import unnamed.ResumeTask;
import unnamed.ScreenFrameGrabber;
import unnamed.SdkInitializer;
import unnamed.ServiceCallback;
import unnamed.UiLanguageHelper;

public final class CastService extends Service {
    /**
     * Volatile so threads other than the main one see the flag that onStartCommand sets and
     * onDestroy clears.
     */
    public static volatile boolean running;
    /**
     * In this class it is set only together with running, after the capture pipeline is built, and
     * cleared at the start of onDestroy.
     */
    public static CastService instance;


    /**
     * A non-null value marks an active session, and onStartCommand ignores further start commands
     * while it is set.
     */
    public MediaProjection mediaProjection;


    /**
     * The reader receives frames from virtualDisplay through its surface. Both are created
     * together, and onDestroy releases the display before closing the reader.
     */
    public ImageReader imageReader;
    public VirtualDisplay virtualDisplay;
    public OverlayController bubble;
    public ActivityDialogHolder overlayView;
    public CastControlReceiver closeDialogReceiver;
    public CastControlReceiver bubbleReceiver;
    /**
     * The bitmap currently shown by the overlay. hideOverlay recycles it after the view is
     * removed.
     */
    public Bitmap frame;
    /**
     * If this is non-null when the service is destroyed, capture is stopped through CaptureManager
     * before the field is cleared.
     */
    public Bitmap cachedFrame;
    /**
     * Started in the constructor so that handler can be bound to its looper. onDestroy quits it
     * after the cleanup task is cancelled.
     */
    public final HandlerThread thread = new HandlerThread("cast");
    public final Handler handler;
    public final FrameTask cleanup = new FrameTask(0);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final BooleanProvider holder = new BooleanProvider(new ServiceCallback(this, 0));
    public final ResumeTask timeoutTask = new ResumeTask(this, 0);

    public CastService() {
        // getLooper returns null for a thread that was never started, so start must come first.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Casts whatever the holder returns. The holder is built from a ServiceCallback on this
     * service.
     */
    public final OcrSessionController getController() {
        return (OcrSessionController) holder.get();
    }

    /**
     * With reuse null, a new view is made by running recognition on the bitmap, and the frame is
     * stored. With a reuse view, that view is attached as it is and nothing is stored. In both
     * cases a receiver for the system close-dialogs broadcast is registered.
     */
    public final void showOverlay(Bitmap bitmap, OverlayController overlayController, ActivityDialogHolder reuse) {
        // Raised before the window is added. hideOverlay and onDestroy set it back to false.
        ScreenFrameGrabber.overlayActive = true;

        DisplayMetrics dm = getResources().getDisplayMetrics();

        ActivityDialogHolder view = reuse;
        if (reuse == null) {
            OcrSessionController controller = getController();
            HardwareBuffer hwBuffer = Shots.bitmapToBuffer(bitmap);

            int x;
            int y;
            // The recognition position follows the bubble's window when it has layout params.
            // Otherwise it defaults to 64 dp in from the right edge at mid-height; for example,
            // 1080x2400 at density 2.75 gives x = 1080 - 176 = 904 and y = 1200.
            if (overlayController.layoutParams != null) {
                x = overlayController.layoutParams.x;
                y = overlayController.layoutParams.y;
            } else {
                x = dm.widthPixels - (int) (64.0F * dm.density);
                y = dm.heightPixels / 2;
            }

            view = OcrSessionController.recognizeWithDefaults(controller, bitmap, hwBuffer, x, y, null, false, "cast", false, 176);
        }
        // Always points at the bitmap on screen, even for a reused view, so hideOverlay recycles
        // the right one.
        frame = bitmap;
        if (reuse == null) CaptureManager.INSTANCE.storeFrame(this, bitmap);

        // An opaque full-screen window laid out over the system bars, so the live screen is fully
        // hidden beneath it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, PixelFormat.OPAQUE);
        // API 30 and later allow drawing into the cutout on every edge; older versions fall back
        // to the short edges only.
        if (Build.VERSION.SDK_INT >= 30) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        } else {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;

        if (Build.VERSION.SDK_INT >= 30)
            InsetsHelper.applyTo(params);


        // The returned flag depends on the navigation bar inset applied to params and tells the
        // view whether it is aligned to the top.
        boolean topAligned = NavBarHelper.applyNavBarInset(this, params);


        view.setTopAligned(topAligned);

        // overlayView is assigned only after addView returns, so a failed add leaves no overlay
        // recorded.
        getSystemService(WindowManager.class).addView(view, params);
        view.requestFocus();
        overlayView = view;
        // Kept in closeDialogReceiver so hideOverlay can unregister it.
        CastControlReceiver receiver = new CastControlReceiver(this, (byte) 1);
        ReceiverRegistrar.register(this, receiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"), true, null);
        closeDialogReceiver = receiver;
    }

    /**
     * Does nothing when no overlay is up. The fields are cleared before teardown, so a repeated
     * call returns at once. Unregistering and view removal swallow failures so the remaining steps
     * still run.
     */
    public final void hideOverlay() {
        ActivityDialogHolder view = overlayView;
        if (view != null) {
            Bitmap shown = frame;
            overlayView = null;
            frame = null;
            CaptureManager.INSTANCE.stopCapture(this);
            if (closeDialogReceiver != null) {
                try {
                    unregisterReceiver(closeDialogReceiver);
                } catch (Throwable safe) {
                }
            }
            closeDialogReceiver = null;
            try {
                getSystemService(WindowManager.class).removeViewImmediate(view);
            } catch (Throwable safe) {
            }
            // The bitmap is recycled only after the view is gone and the controller is reset, so
            // nothing is left drawing a recycled bitmap. Afterwards the bubble, if any, is made
            // visible again.
            getController().reset();
            if (shown != null) shown.recycle();

            ScreenFrameGrabber.overlayActive = false;
            OverlayController overlay = bubble;
            if (overlay != null) {
                overlay.setOverlayVisible(true);
            }
        }
    }

    /**
     * With a bubble, tapping opens MainActivity and only Stop is offered. Without one, both the
     * tap and a Translate action launch TranslateActivity with the TRANSLATE_CAST action. Request
     * codes 4, 1 and 2 keep the three PendingIntents distinct.
     */
    public final Notification buildNotification() {
        SdkInitializer.initialize(this);

        boolean useBubble = bubble != null;

        PendingIntent translate;

        if (useBubble) {
            translate = PendingIntent.getActivity(this, 4, new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
        } else {

            Intent translateIntent = new Intent(this, TranslateActivity.class).setAction("com.hanzap.app.TRANSLATE_CAST").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            translate = PendingIntent.getActivity(this, 1, translateIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        PendingIntent stop = PendingIntent.getService(this, 2, new Intent(this, CastService.class).setAction("com.hanzap.app.CAST_STOP"), PendingIntent.FLAG_IMMUTABLE);

        // Each text is picked by UI language between Russian and English strings. setOngoing keeps
        // the notification from being swiped away.
        Notification.Builder builder = new Notification.Builder(this, "cast").setSmallIcon(R.drawable.ic_tile).setContentTitle(UiLanguageHelper.pickByUiLanguage(this, "Перевод экрана готов", "Screen translation is ready")).setContentText(useBubble ? UiLanguageHelper.pickByUiLanguage(this, "Переводите кнопкой поверх экрана", "Translate with the on-screen button") : UiLanguageHelper.pickByUiLanguage(this, "Нажмите «Перевести» или плитку в шторке", "Tap “Translate” or the tile in Quick Settings")).setContentIntent(translate);
        if (!useBubble) builder.addAction(new Notification.Action.Builder(null, UiLanguageHelper.pickByUiLanguage(this, "Перевести", "Translate"), translate).build());
        builder.addAction(new Notification.Action.Builder(null, UiLanguageHelper.pickByUiLanguage(this, "Стоп", "Stop"), stop).build());
        return builder.setOngoing(true).build();
    }

    /**
     * Acts only while an overlay is up and no bubble receiver exists, so repeated calls register
     * at most one receiver. It launches the trigger activity marked from_overlay in a new task and
     * arms timeoutTask for 2500 ms, which stopBubble cancels.
     */
    public final void startBubble(Intent trigger) {
        if (overlayView == null || bubbleReceiver != null) return;
        CastControlReceiver receiver = new CastControlReceiver(this, (byte) 0);
        ReceiverRegistrar.register(this, receiver, new IntentFilter("com.hanzap.app.BUBBLE"), false, "com.hanzap.app.INTERNAL");
        bubbleReceiver = receiver;
        ComponentName component = trigger.getComponent();
        Diagnostics.logInfo("PDDC", "экран из окна перевода (трансляция): " + (component != null ? component.getShortClassName() : null));
        startActivity(trigger.putExtra("from_overlay", true).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        mainHandler.postDelayed(timeoutTask, 2500);
    }

    /**
     * Can be called repeatedly: removing an unposted task does nothing, and the receiver field is
     * null after the first call.
     */
    public final void stopBubble() {
        mainHandler.removeCallbacks(timeoutTask);
        if (bubbleReceiver != null) {
            try {
                unregisterReceiver(bubbleReceiver);
            } catch (Throwable itemX) {
            }
        }
        bubbleReceiver = null;
    }


    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // The hash only narrows the candidates. Each case still compares the full string, so an
        // unknown action whose hash collides does nothing.
        if (action != null) switch (action.hashCode()) {
            case 665383624:
                if (action.equals("com.hanzap.app.CAST_STOP")) {
                    stopSelf();
                    return START_NOT_STICKY;
                }
                break;
            case -847957444:
                if (!action.equals("com.hanzap.app.CAST_START")) break;

                int code = intent.getIntExtra("code", 0);
                Intent data = (Intent) intent.getParcelableExtra("data");
                // A missing projection result, or a projection that already exists, makes this
                // start command a no-op.
                if (data != null && mediaProjection == null) {
                    // The service goes foreground before requesting the projection, since recent
                    // Android versions grant a projection only to a service already in the
                    // foreground.
                    Notification notification = buildNotification();
                    if (Build.VERSION.SDK_INT >= 29) {
                        P2pConfigFactory.startForegroundCompat(this, notification);

                    } else {
                        startForeground(7, notification);
                    }


                    MediaProjectionManager manager = getSystemService(MediaProjectionManager.class);


                    MediaProjection projection;
                    try {
                        // Any failure to obtain the projection is treated like a null result and
                        // ends the service.
                        projection = manager.getMediaProjection(code, data);
                    } catch (Throwable projectionErr) {
                        projection = null;
                    }
                    if (projection == null) {
                        stopSelf();
                        return START_NOT_STICKY;
                    }
                    this.mediaProjection = projection;
                    // The callback runs on the cast thread, as do the image listener and the
                    // virtual display below.
                    projection.registerCallback(new ProjectionCallback(this), handler);

                    Handler handler = this.handler;
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    Display display = getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
                    Point size = new Point();
                    // getRealSize includes the system bar areas, so frames cover the whole
                    // physical screen in its current orientation.
                    display.getRealSize(size);
                    int w = size.x;
                    int h = size.y;

                    // On the pre-29 path the reader holds at most three images at once.
                    ImageReader reader = Build.VERSION.SDK_INT >= 29 ? P2pConfigFactory.createImageReader(w, h) : ImageReader.newInstance(w, h, 1, 3);
                    reader.setOnImageAvailableListener(new ImageListener(this), handler);
                    imageReader = reader;
                    virtualDisplay = projection.createVirtualDisplay("pdd-cast", w, h, dm.densityDpi, 16, reader.getSurface(), null, handler);
                    Diagnostics.logInfo("PDDC", "трансляция " + w + "x" + h);
                    // The flags are published only after the whole pipeline exists.
                    running = true;
                    instance = this;
                    // The bubble needs overlay permission; without it, the session runs with the
                    // notification alone.
                    if (Settings.canDrawOverlays(this)) {
                        // The own bubble is shown when "bubble_off" exists or FreezeService is not enabled
                        boolean freezeServiceEnabled = false;
                        if (!new File(getFilesDir(), "bubble_off").exists()) {
                            ComponentName accService = new ComponentName(this, FreezeService.class);
                            AccessibilityManager am = getSystemService(AccessibilityManager.class);
                            List<AccessibilityServiceInfo> enabled = am.getEnabledAccessibilityServiceList(-1);

                            if (!enabled.isEmpty()) {
                                for (AccessibilityServiceInfo service : enabled) {
                                    ComponentName componentName = ComponentName.unflattenFromString(service.getId());

                                    if (!ObjectUtils.sameObject(componentName, accService)) continue;
                                    freezeServiceEnabled = true;
                                    break;
                                }
                            }

                        }
                        if (!freezeServiceEnabled) {
                            OverlayController controller = new OverlayController(this, 2038, new ServiceCallback(this, 3));
                            controller.show();
                            bubble = controller;
                            // Reposting under id 7 with the bubble present switches the
                            // notification to the bubble wording and drops its Translate action.
                            getSystemService(NotificationManager.class).notify(7, buildNotification());
                        }
                    }
                    // Asks the quick settings tile to refresh so it can pick up the new session.
                    TileService.requestListeningState(this, new ComponentName(this, TranslateTile.class));
                }
        }
        // Never sticky, so a killed service is not recreated without a fresh start command
        // carrying projection data.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        // The flags drop first, so other code stops treating the service as live while teardown
        // proceeds.
        running = false;
        instance = null;
        stopBubble();
        // Capture is stopped here only when a cached frame exists; hideOverlay stops it again if
        // an overlay is up.
        if (cachedFrame != null) CaptureManager.INSTANCE.stopCapture(this);
        cachedFrame = null;
        hideOverlay();
        // release comes after hideOverlay, whose reset call still uses the controller.
        getController().release();
        OverlayController bubble2 = bubble;
        if (bubble2 != null) {
            BubbleView bv = bubble2.overlayView;
            if (bv != null) {
                try {
                    // The bubble window is removed directly through its window manager, failures
                    // are ignored, and the view reference is cleared.
                    bubble2.windowManager.removeView(bv);
                } catch (Throwable safe) {
                }
            }
            bubble2.overlayView = null;
        }
        bubble = null;
        // Releasing the display before closing the reader means nothing is still rendering into
        // the reader's surface when it closes. The projection is stopped last.
        VirtualDisplay display = virtualDisplay;
        if (display != null) display.release();

        virtualDisplay = null;
        ImageReader reader = imageReader;
        if (reader != null) reader.close();

        imageReader = null;
        MediaProjection projection = mediaProjection;
        if (projection != null) projection.stop();

        mediaProjection = null;
        handler.removeCallbacks(cleanup);

        // The grabber state is reset under its lock, so a capture on another thread never sees it
        // half cleared. The latest image is closed and every cached bitmap is recycled before the
        // list is emptied.
        synchronized (ScreenFrameGrabber.lock) {
            ScreenFrameGrabber.frameCallback = null;
            ScreenFrameGrabber.overlayActive = false;
            ScreenFrameGrabber.capturing = false;
            ScreenFrameGrabber.lastFrameTime = 0L;
            Image latest = ScreenFrameGrabber.latestImage;
            if (latest != null) latest.close();
            ScreenFrameGrabber.latestImage = null;
            for (Object item : ScreenFrameGrabber.listeners) {
                ((CachedFrame) item).bitmap.recycle();
            }
            ScreenFrameGrabber.listeners.clear();
            ScreenFrameGrabber.lastResult = null;
        }
        // quitSafely lets messages that are already due run before the looper stops.
        thread.quitSafely();
        TileService.requestListeningState(this, new ComponentName(this, TranslateTile.class));


        Diagnostics.logInfo("PDDC", "трансляция остановлена");
        super.onDestroy();
    }
}
