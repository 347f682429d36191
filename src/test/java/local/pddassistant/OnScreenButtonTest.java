/*
 * Robolectric tests for FreezeService, an accessibility service that shows a bubble, captures the
 * screen when it is tapped and shows the shot in an overlay. The overlay is closed by the home
 * screen, certain system keys, or the settings round trip, and the app can turn the service off.
 * The Host shadow keeps every takeScreenshot callback in a static list so a test decides when and
 * how each capture answers, and it records disableSelf calls. Each test connects a fresh service,
 * drives it with taps, accessibility events and broadcasts, and advances the main looper to run
 * what those post. The static Host state is cleared before each test.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActionRunnable;
import unnamed.ActivityDialogHolder;
import unnamed.CaptureManager;
import unnamed.PrefsStore;
import unnamed.ScanMode;

/** The accessibility service's bubble, its screenshot overlay and the broadcasts that steer it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OnScreenButtonTest.Host.class, ScreenSharingTest.QuickSettings.class}) // one sandbox for both
public class OnScreenButtonTest {
    /**
     * The system side of the accessibility service: screenshot requests wait here until the test
     * answers them (the host can't wrap a screenshot buffer as a bitmap), and disableSelf is noted.
     */
    @Implements(AccessibilityService.class)
    public static class Host extends ShadowAccessibilityService {
        /**
         * Callbacks are kept in request order; a test answers one by calling onSuccess or
         * onFailure on it.
         */
        static final List<AccessibilityService.TakeScreenshotCallback> screenshots = new ArrayList<>();
        static boolean disabled;

        @Implementation
        @Override
        protected void takeScreenshot(int display, Executor executor, AccessibilityService.TakeScreenshotCallback callback) {
            screenshots.add(callback);
        }

        @Implementation
        protected void disableSelf() {
            disabled = true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Host.screenshots.clear();
        Host.disabled = false;
    }

    private static FreezeService connect() {
        // The service is created without being bound, so onServiceConnected is called directly,
        // and the looper is idled so anything it posts has run.
        FreezeService service = Robolectric.buildService(FreezeService.class).create().get();
        service.onServiceConnected();
        ShadowLooper.idleMainLooper();
        return service;
    }

    private static void tap(View bubble) {
        // A down and an up at the same point 50 ms apart, so the bubble sees a tap and not a drag.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static HardwareBuffer screenBuffer() {
        // The buffer is 64 × 96, the same size as the bitmaps the tests pass in.
        return HardwareBuffer.create(64, 96, HardwareBuffer.RGBA_8888, 1, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    /** What GenerationTask.onSuccess hands on: the screenshot as a bitmap and its buffer. */
    private static ActivityDialogHolder showShot(FreezeService service, Bitmap shot) {
        service.createOverlay(shot, screenBuffer(), false);
        ShadowLooper.idleMainLooper();
        return service.overlayView;
    }

    static void assertRefused(ActivityDialogHolder overlay) {
        // The APK signer check in startSession refuses this copy: a warning and no reading.
        assertTrue(overlay.getMessage(), overlay.getMessage().contains("изменённая копия"));
        assertNotSame(ScanMode.READING, overlay.getMode());
    }

    @Test
    public void bubbleTapCapturesTheScreenShowsTheOverlayAndHomeKeyClosesIt() throws Exception {
        FreezeService service = connect();
        View bubble = service.getOverlayManager().overlayView;
        assertTrue(bubble.isAttachedToWindow());

        tap(bubble);
        // The looper is advanced 200 ms before the screenshot request is counted.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, Host.screenshots.size());
        assertEquals("the bubble stays out of the capture", View.INVISIBLE, bubble.getVisibility());

        ActivityDialogHolder overlay = showShot(service, Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888));
        assertTrue(overlay.isAttachedToWindow());
        assertRefused(overlay);
        File pid = new File(app.getCacheDir(), "last_shot.pid");
        // Polls for last_shot.pid for up to 200 × 10 ms of real time before checking that the shot
        // was kept.
        for (int i = 0; i < 200 && !pid.exists(); i++) Thread.sleep(10);
        assertTrue("kept as the last shot", CaptureManager.lastShotFile(app).isFile());

        // A close-system-dialogs broadcast with the homekey reason closes the overlay, shows the
        // bubble again and deletes the kept shot.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        assertNull(service.overlayView);
        assertFalse(overlay.isAttachedToWindow());
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertFalse("a closed translation is not restored", CaptureManager.lastShotFile(app).exists());
    }

    @Test
    public void screenshotRequestsFollowTheNewestTapOnly() {
        FreezeService service = connect();
        View bubble = service.getOverlayManager().overlayView;
        tap(bubble);
        // The second tap comes while the first capture is still pending, so only one request is
        // made.
        tap(bubble);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("a tap while one is pending is dropped", 1, Host.screenshots.size());

        Host.screenshots.get(0).onFailure(AccessibilityService.ERROR_TAKE_SCREENSHOT_INTERNAL_ERROR);
        assertEquals("a failed capture brings the bubble back", View.VISIBLE, bubble.getVisibility());
        assertNull(service.overlayView);

        tap(bubble);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(2, Host.screenshots.size());
        HardwareBuffer late = screenBuffer();
        // ScreenshotResult has no public constructor, so it is built by reflection; it answers the
        // first, already-failed request while the third tap's request is the one pending, so its
        // buffer is closed and no overlay is shown.
        Host.screenshots.get(0).onSuccess(ReflectionHelpers.callConstructor(AccessibilityService.ScreenshotResult.class,
                ReflectionHelpers.ClassParameter.from(HardwareBuffer.class, late),
                ReflectionHelpers.ClassParameter.from(ColorSpace.class, ColorSpace.get(ColorSpace.Named.SRGB)),
                ReflectionHelpers.ClassParameter.from(long.class, 0L)));
        assertTrue("an older tap's screenshot is dropped", late.isClosed());
        assertNull(service.overlayView);

        // After onUnbind, a tap requests nothing more and the bubble is removed from its window.
        service.onUnbind(null);
        tap(bubble);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("no capture once the service is unbound", 2, Host.screenshots.size());
        assertFalse(bubble.isAttachedToWindow());
    }

    @Test
    public void onlyAHomeScreenOrTheHomeRecentsAndAssistKeysCloseTheOverlay() {
        // Registers a home-screen activity for the package, so that a window event from it can be
        // recognised as the home screen.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.home";
        home.activityInfo.name = "com.example.home.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        FreezeService service = connect();
        showShot(service, Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888));

        // A home-screen window event within 500 ms of the overlay appearing leaves it open; the
        // looper is then moved 600 ms on.
        service.onAccessibilityEvent(windowOf("com.example.home"));
        assertNotNull("ignored in the first 500 ms", service.overlayView);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        service.onAccessibilityEvent(windowOf("com.example.other"));
        assertNotNull("another app leaves it open", service.overlayView);
        service.onAccessibilityEvent(windowOf("com.example.home"));
        assertNull(service.overlayView);

        // The globalactions reason leaves the overlay open, while recentapps and assist each close
        // it.
        for (String reason : new String[]{"recentapps", "assist"}) {
            showShot(service, Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888));
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
            ShadowLooper.idleMainLooper();
            assertNotNull(reason, service.overlayView);
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
            ShadowLooper.idleMainLooper();
            assertNull(reason, service.overlayView);
        }
    }

    private static AccessibilityEvent windowOf(String packageName) {
        // Only the event type and the package name are set, since those are all the window checks
        // here use.
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        return event;
    }

    @Test
    public void settingsFromTheOverlayTakeItDownAndBringItBackAndTheAppCanTurnTheServiceOff() {
        FreezeService service = connect();
        Bitmap shot = Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888);
        ActivityDialogHolder overlay = showShot(service, shot);

        // The overlay's Settings row opens Settings over it, marked as coming from the overlay.
        overlay.getOnSettings().run();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("from_overlay", false));
        // Starting SettingsActivity with the from_overlay intent takes the overlay down but keeps
        // the bitmap in pendingBitmap.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        assertNull("settings_shown takes the overlay down", service.overlayView);
        assertFalse(overlay.isAttachedToWindow());
        assertSame("and keeps the screenshot", shot, service.pendingBitmap);

        // Finishing and pausing Settings shows the overlay again with the same bitmap, and the
        // warning appears again.
        settings.get().finish();
        settings.pause();
        ShadowLooper.idleMainLooper();
        assertNotNull("settings_done shows it again", service.overlayView);
        assertSame(shot, service.snapshot);
        assertRefused(service.overlayView);

        // MainActivity's "Turn the service off (for banking apps)".
        new ActionRunnable(Robolectric.buildActivity(MainActivity.class).setup().get(), (byte) 16).perform();
        // The service-off action closes the overlay and calls disableSelf.
        ShadowLooper.idleMainLooper();
        assertNull(service.overlayView);
        assertTrue(Host.disabled);
    }

    @Test
    public void connectingHonoursBubbleOffAndReopensTheAppOnlyRightAfterTheTurnOnPrompt() throws Exception {
        // An await_service mark 200 s old is too old to reopen the app, while one 100 s old
        // (below) is recent enough, so the cut-off lies between the two.
        PrefsStore.writePref(app, "await_service", String.valueOf(System.currentTimeMillis() - 200_000L));
        FreezeService late = connect();
        assertNull(shadowOf(app).getNextStartedActivity());

        PrefsStore.writePref(app, "await_service", String.valueOf(System.currentTimeMillis() - 100_000L));
        // When the bubble_off file is present, a connecting service shows no bubble.
        new File(app.getFilesDir(), "bubble_off").createNewFile();
        FreezeService awaited = connect();
        assertNull("bubble_off hides the bubble", awaited.getOverlayManager().overlayView);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The third connect opens nothing, because the app is reopened only once for each await
        // mark.
        FreezeService again = connect();
        assertNull("only once", shadowOf(app).getNextStartedActivity());

        // After all three are unbound, a service_off broadcast sent with the permission reaches
        // none of them, so disableSelf is never called.
        for (FreezeService service : new FreezeService[]{late, awaited, again}) service.onUnbind(null);
        app.sendBroadcast(new Intent("com.hanzap.app.BUBBLE").setPackage(app.getPackageName())
                .putExtra("service_off", true), "com.hanzap.app.INTERNAL");
        ShadowLooper.idleMainLooper();
        assertFalse("unbound services no longer listen", Host.disabled);
    }
}
