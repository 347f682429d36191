/*
 * Runs an accessibility service that shows a full-screen translation overlay built from a screen
 * capture, keeps a floating bubble, and closes the overlay when the user reaches the home screen.
 * scheduleOverlay hides the bubble, increments generation and posts a GenerationTask 120 ms later.
 * createOverlay then has the OcrSessionController build the view at the bubble position, and
 * showOverlay attaches that view as an accessibility overlay. While the overlay is up,
 * window-state events are subscribed so onAccessibilityEvent can call hideOverlay, which detaches
 * the view, recycles the snapshot and shows the bubble again. The connected, restarting and
 * overlayView fields together gate re-entry, and onUnbind tears down what onServiceConnected set
 * up.
 */
package local.pddassistant;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ActivityDialogHolder;
import unnamed.BooleanProvider;
import unnamed.BubbleView;
import unnamed.CaptureManager;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.Diagnostics;
import unnamed.DraftStore;
import unnamed.FailureResult2;
import unnamed.GenerationTask;
import unnamed.LongParser;
import unnamed.NavBarHelper;
import unnamed.OcrSessionController;
import unnamed.OverlayController;
import unnamed.PrefsStore;
import unnamed.ReceiverRegistrar;
import unnamed.ResultUnwrapper;
import unnamed.ResumeTask;
import unnamed.ServiceFactory;
import unnamed.ServiceReceiver;
import unnamed.Unit;

public final class FreezeService extends AccessibilityService {

    /**
     * Zero serves both as the queryIntentActivities flags and as the empty event-type mask in
     * setEventListening.
     */
    public static final int NONE = 0;

    /**
     * True from onServiceConnected until onUnbind; scheduleOverlay does nothing and createOverlay
     * returns early while it is false.
     */
    public boolean connected;
    /**
     * Set by scheduleOverlay and cleared by createOverlay or onUnbind, so a second request
     * arriving while one is pending is dropped.
     */
    public boolean restarting;
    /**
     * Incremented on each scheduleOverlay; every posted GenerationTask carries the value current
     * when it was posted.
     */
    public int generation;
    /**
     * onUnbind clears every callback on this handler, which also cancels queued GenerationTasks
     * and the opening reset.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ActivityDialogHolder overlayView;
    public boolean openingActivity;

    /**
     * Whenever it is discarded, the field is cleared, the renderer is reset, and only then is the
     * bitmap recycled.
     */
    public Bitmap pendingBitmap;
    /**
     * The screenshot behind the overlay, recycled in hideOverlay; launchFromOverlay does nothing
     * while it is null.
     */
    public Bitmap snapshot;
    /**
     * Uptime in milliseconds when the overlay was attached; onAccessibilityEvent ignores events
     * for 500 ms after it.
     */
    public long overlayShownAt;
    /**
     * The get() results are cast to WindowManager, OcrSessionController and OverlayController
     * respectively.
     */
    public final BooleanProvider windowManagerLazy = new BooleanProvider(new ServiceFactory(this, (byte) 0));
    public final BooleanProvider rendererLazy = new BooleanProvider(new ServiceFactory(this, (byte) 1));
    public final BooleanProvider overlayManagerLazy = new BooleanProvider(new ServiceFactory(this, (byte) 2));

    public ServiceReceiver bubbleReceiver;
    public ServiceReceiver dialogReceiver;
    public ServiceReceiver debugReceiver;

    /**
     * Posted 2500 ms after each launchFromOverlay; no other code in this class sets
     * openingActivity back to false.
     */
    public final ResumeTask resetOpeningRunnable = new ResumeTask(this, (byte) 4);

    /**
     * Acts only with an overlay present on a window-state change at least 500 ms after showing:
     * shown at 10 000 ms, an event at 10 300 ms gives 300 < 500 and is ignored.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Окно перевода закрывается, когда пользователь переходит на домашний экран;
        // первые 500 мс после показа окна события не учитываются.
        String currentPackage;
        Iterable launchers;
        if ((overlayView != null) && (event != null) && (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) && ((SystemClock.uptimeMillis() - overlayShownAt) >= 500L)) {
            CharSequence value = event.getPackageName();
            if (((value == null)||((currentPackage = value.toString()) == null))) return;
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            // Home activities are queried on every qualifying event rather than cached.
            launchers = packageManager.queryIntentActivities(intent, NONE);
            Iterable source = launchers;
            Collection launcherPackages = new ArrayList(CollectionSizes.toList(source));
            for (Object activityInfo : source) {
                ResolveInfo info = (ResolveInfo) activityInfo;
                launcherPackages.add(info.activityInfo.packageName);
            }
            // Only a package that owns a home activity closes the overlay; switching to any other
            // app leaves it open.
            if (CollectionUtils.toSet((List) launcherPackages).contains(currentPackage)) hideOverlay();
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onServiceConnected() {
        connected = true;
        // The draft store is initialised only when load returns null.
        if (DraftStore.load(this) == null) DraftStore.initialize(this);
        File hidden = new File(getFilesDir(), "bubble_off");
        // A file named bubble_off in the files directory suppresses the bubble; without that file
        // the bubble is shown.
        if (!hidden.exists()) getOverlayManager().show();
        String awaitReason = PrefsStore.readPref(this, "await_service");
        Long awaitTime = awaitReason != null ? LongParser.parse(awaitReason) : null;
        // A missing or unparsable await_service value counts as 0, so the elapsed time is huge and
        // nothing happens. If the stored time is 100 000 ms ago, 100 000 < 180 000 and the main
        // activity opens, and writing "0" makes that happen once.
        if ((System.currentTimeMillis() - (awaitTime != null ? awaitTime : 0L)) < (3 * 60_000L)) {
            PrefsStore.writePref(this, "await_service", "0");
            startActivity(new Intent(this, MainActivity.class).addFlags(872415232));
        }
        // The receivers are kept in fields so onUnbind can unregister them.
        ServiceReceiver bubble = new ServiceReceiver(this, (byte) 0);
        ReceiverRegistrar.register(
                this,
                bubble,
                new IntentFilter(BUBBLE),
                false,
                "com.hanzap.app.INTERNAL"
        );
        bubbleReceiver = bubble;
        ServiceReceiver dialogs = new ServiceReceiver(this, (byte) 1);
        ReceiverRegistrar.register(
                this,
                dialogs,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
                true,
                null
        );
        dialogReceiver = dialogs;
        // The debug receiver exists only when the app is debuggable, so debugReceiver stays null
        // otherwise.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ServiceReceiver debug = new ServiceReceiver(this, (byte) 2);
            ReceiverRegistrar.register(
                    this,
                    debug,
                    new IntentFilter(DEBUG),
                    true,
                    null
            );
            debugReceiver = debug;
        }
        Context appContext = Diagnostics.appContext;
        Diagnostics.logInfo("PDDA", "служба запущена");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The flags are cleared first so that a createOverlay still running afterwards sees the
        // service as disconnected.
        connected = false;
        restarting = false;
        mainHandler.removeCallbacksAndMessages(null);
        Bitmap skipped = pendingBitmap;
        if (skipped != null) {
            pendingBitmap = null;
            getRenderer().reset();
            skipped.recycle();
        }
        // hideOverlay also recycles the snapshot and shows the bubble once more; the bubble view
        // is removed right after.
        hideOverlay();
        getRenderer().release();
        OverlayController overlayManager = getOverlayManager();
        BubbleView bubble = overlayManager.overlayView;
        if (bubble != null) {
            // A failed removal is ignored and bubbleView is nulled regardless.
            try {
                overlayManager.windowManager.removeView(bubble);
            } catch (Throwable ignored) {
            }
        }
        overlayManager.overlayView = null;
        if (bubbleReceiver != null) unregisterReceiver(bubbleReceiver);
        if (dialogReceiver != null) {
            try {
                unregisterReceiver(dialogReceiver);
            } catch (Throwable ignored) {
            }
        }
        bubbleReceiver = null;
        if (debugReceiver != null) unregisterReceiver(debugReceiver);
        debugReceiver = null;
        return super.onUnbind(intent);
    }

    /**
     * Builds an opaque, full-screen accessibility overlay that extends into the display cutout and
     * keeps its orientation locked.
     */
    public final void showOverlay(ActivityDialogHolder view, Bitmap screenshot) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.OPAQUE
        );
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
        // NavBarHelper adjusts the params for the navigation bar, and its boolean result sets the
        // view's top alignment.
        view.setTopAligned(NavBarHelper.applyNavBarInset(this, params));

        Object result;
        // The addView outcome is wrapped as Unit or FailureResult2 so that a failure can be logged
        // with its exception class name.
        try {
            ((WindowManager) windowManagerLazy.get()).addView(view, params);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = new FailureResult2(t);
        }
        Throwable error = ResultUnwrapper.exceptionOf(result);
        if (error != null) {
            String message = "окно перевода не открылось: " + error.getClass().getSimpleName();
            Context appContext = Diagnostics.appContext;
            Diagnostics.writeEntry('W',"PDDA", message, null);
            Log.w("PDDA", message, null);
        }
        // On failure the renderer is reset and the bubble reappears, while overlayView and
        // snapshot stay unchanged.
        if (result instanceof FailureResult2) {
            getRenderer().reset();
            getOverlayManager().setOverlayVisible(true);
            return;
        }
        view.requestFocus();
        overlayView = view;
        snapshot = screenshot;
        overlayShownAt = SystemClock.uptimeMillis();
        // Event delivery is enabled only now, so onAccessibilityEvent stays silent while no
        // overlay exists.
        setEventListening(true);
    }

    /**
     * Also runs with no overlay: removal is skipped and the rest still resets the renderer and
     * restores the bubble. removeViewImmediate detaches the view synchronously.
     */
    public final void hideOverlay() {
        CaptureManager.INSTANCE.release(this);
        ActivityDialogHolder view = overlayView;
        if (view != null) ((WindowManager) windowManagerLazy.get()).removeViewImmediate(view);
        overlayView = null;
        setEventListening(false);
        getRenderer().reset();
        if (snapshot != null) snapshot.recycle();
        snapshot = null;
        getOverlayManager().setOverlayVisible(true);
    }

    public final OverlayController getOverlayManager() {
        return (OverlayController) overlayManagerLazy.get();
    }

    /**
     * Listening uses a 100 ms notification timeout and idle uses 1000 ms; a null service info
     * leaves the settings unchanged.
     */
    public final void setEventListening(boolean active) {
        AccessibilityServiceInfo info = getServiceInfo();
        if (info == null) return;
        info.eventTypes = active ? AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED : NONE;
        info.notificationTimeout = active ? 100L : 1000L;
        setServiceInfo(info);
    }

    public final OcrSessionController getRenderer() {
        Object instance = rendererLazy.get();
        return (OcrSessionController) instance;
    }

    /**
     * Ignored when there is no snapshot or when an opening is already in progress, which stops
     * repeated taps from stacking launches.
     */
    public final void launchFromOverlay(Intent intent) {
        if ((snapshot == null) || openingActivity) return;
        openingActivity = true;
        Context appContext = Diagnostics.appContext;
        ComponentName component = intent.getComponent();
        String label = "экран из окна перевода: " + (component != null ? component.getShortClassName() : null);
        Diagnostics.logInfo("PDDA", label);
        startActivity(intent.putExtra("from_overlay", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
        mainHandler.postDelayed(resetOpeningRunnable, 2500L);
    }

    /**
     * Runs only with no overlay, no pending restart and a live connection. If generation was 4,
     * the posted task carries 5.
     */
    public final void scheduleOverlay() {
        if ((overlayView == null) && !restarting && connected) {
            Bitmap skipped = pendingBitmap;
            if (skipped != null) {
                pendingBitmap = null;
                getRenderer().reset();
                skipped.recycle();
            }
            restarting = true;
            // Slot timers are cancelled and the bubble is hidden before the delayed task, so
            // neither appears in the next capture.
            getRenderer().cancelSlotTimers();
            getOverlayManager().setOverlayVisible(false);
            int gen = ++generation;
            mainHandler.postDelayed(new GenerationTask(this, gen, (byte) 0), 120L);
        }
    }

    public final void createOverlay(Bitmap bitmap, HardwareBuffer hardwareBuffer, boolean preservedSnapshot) {
        restarting = false;
        if (!connected) {
            // When disconnected, the hardware buffer is closed here because nothing else would
            // take it.
            if (hardwareBuffer != null) hardwareBuffer.close();
            return;
        }
        OcrSessionController renderer = getRenderer();
        // Позиция пузыря, а без него — правый край экрана на середине высоты.
        int startX = getOverlayManager().layoutParams != null ? getOverlayManager().layoutParams.x : (getResources().getDisplayMetrics().widthPixels - ((int) (64.0f * getResources().getDisplayMetrics().density)));
        int startY = getOverlayManager().layoutParams != null ? getOverlayManager().layoutParams.y : getResources().getDisplayMetrics().heightPixels / 2;
        ActivityDialogHolder view = OcrSessionController.recognizeWithDefaults(
                renderer,
                bitmap,
                hardwareBuffer,
                startX,
                startY,
                null,
                false,
                "button",
                preservedSnapshot,
                48
        );
        // The capture is stored only for a fresh hardware-buffer capture, not for a preserved
        // snapshot.
        if ((hardwareBuffer != null) && !preservedSnapshot) CaptureManager.INSTANCE.store(this, bitmap);
        showOverlay(view, bitmap);
    }

    /**
     * These are the actions filtered by the bubble and debug receivers.
     */
    private static final String BUBBLE="com.hanzap.app.BUBBLE";
    private static final String DEBUG="com.hanzap.app.DEBUG";
}
