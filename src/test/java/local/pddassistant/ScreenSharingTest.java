/*
 * Covers screen sharing in Robolectric: MainActivity's start action asks for the notification
 * permission and capture consent, then starts CastService, whose foreground notification and the
 * Translate tile both open TranslateActivity for the cast. The QuickSettings shadow records the
 * PendingIntent a tile click opens, and endSession resets CastService's static running flag and
 * instance, which the tile, the cast translation and the bubble read. The last three tests set
 * those statics directly to put the app in a sharing state, since this host grants no projection.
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

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTileService;

import unnamed.ActionRunnable;
import unnamed.ActivityDialogHolder;
import unnamed.FrameCallback;
import unnamed.OverlayController;
import unnamed.ScanMode;
import unnamed.ScreenFrameGrabber;
import unnamed.ServiceCallback;

/** Screen sharing from MainActivity, its notification, the Translate tile and the cast frame's overlay. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OnScreenButtonTest.Host.class, ScreenSharingTest.QuickSettings.class}) // one sandbox for both
public class ScreenSharingTest {
    /** The system's Quick Settings panel: notes the screen a tile opens (Android 14+ form). */
    @Implements(TileService.class)
    public static class QuickSettings extends ShadowTileService {
        /**
         * Static so the test can read what the last click opened; tests set it to null before a
         * click that should open nothing.
         */
        static PendingIntent opened;

        @Implementation
        protected void startActivityAndCollapse(PendingIntent intent) {
            // Records the intent instead of starting it, so nothing launches and no panel
            // collapses.
            opened = intent;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void endSession() {
        // Both statics outlive a test; left set, later tests would see sharing as on.
        CastService.running = false;
        CastService.instance = null;
    }

    @Test
    public void startSharingAsksConsentAndStartsTheCastServiceWhoseNotificationTranslates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        shadow.clearStartedServices(); // the start's own background services
        new ActionRunnable(main, (byte) 10).perform(); // "Start sharing"
        // Android 13+: the notification permission is asked first, then the capture consent.
        ShadowActivity.PermissionsRequest ask = shadow.getLastRequestedPermission();
        assertEquals(33, ask.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, ask.requestedPermissions[0]);
        // Denied (-1): consent is still asked for, so sharing goes ahead without notifications
        // allowed.
        main.onRequestPermissionsResult(33, ask.requestedPermissions, new int[]{-1});
        ShadowActivity.IntentForResult consent = shadow.getNextStartedActivityForResult();
        assertEquals(2, consent.requestCode);

        // The consent data only needs to be present; it travels on to the service as the data
        // extra.
        Intent granted = new Intent("consent");
        shadow.receiveResult(consent.intent, Activity.RESULT_OK, granted);
        Intent start = shadow.getNextStartedService();
        assertEquals(CastService.class.getName(), start.getComponent().getClassName());
        assertEquals("com.hanzap.app.CAST_START", start.getAction());
        assertEquals(Activity.RESULT_OK, start.getIntExtra("code", 0));
        assertNotNull(start.getParcelableExtra("data"));

        // startCommand runs the start intent through onStartCommand with flags 0 and start id 1.
        ServiceController<CastService> controller = Robolectric.buildService(CastService.class, start).create().startCommand(0, 1);
        CastService service = controller.get();
        // Foreground on channel "cast", id 7, before the projection is asked for.
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        // The notification is shown before the projection is asked for, so it exists even though
        // the projection then fails.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("cast", shown.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("cast"));
        // The first action opens the cast translation and the second stops sharing.
        Notification.Action translate = shown.actions[0];
        Intent opens = shadowOf(translate.actionIntent).getSavedIntent();
        assertEquals(TranslateActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("com.hanzap.app.TRANSLATE_CAST", opens.getAction());
        Intent stop = shadowOf(shown.actions[1].actionIntent).getSavedIntent();
        assertEquals("com.hanzap.app.CAST_STOP", stop.getAction());
        // The host has no screen capture to grant: the projection fails and the service ends.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(CastService.running);
    }

    @Test
    public void consentOnlyWithResultOkAndStopSharingSendsCastStop() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        shadow.clearStartedServices(); // the start's own background services
        new ActionRunnable(main, (byte) 10).perform();
        ShadowActivity.IntentForResult consent = shadow.getNextStartedActivityForResult();
        assertEquals("no permission prompt once granted", 2, consent.requestCode);
        // Only RESULT_OK starts the service; a cancelled consent starts nothing.
        shadow.receiveResult(consent.intent, Activity.RESULT_CANCELED, new Intent());
        assertNull(shadow.getNextStartedService());

        new ActionRunnable(main, (byte) 12).perform(); // "Stop sharing"
        Intent stop = shadow.getNextStartedService();
        assertEquals("com.hanzap.app.CAST_STOP", stop.getAction());
        // A stop command ends the service without it ever going to the foreground.
        CastService service = Robolectric.buildService(CastService.class, stop).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void translateTileIsActiveOnlyWhileSharingAndOpensTheCastTranslation() {
        TranslateTile tile = Robolectric.buildService(TranslateTile.class).create().get();
        tile.onStartListening();
        // While running is false the tile is unavailable and a click opens nothing.
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());
        QuickSettings.opened = null;
        tile.onClick();
        assertNull(QuickSettings.opened);

        CastService.running = true;
        // The tile reads CastService.running each time listening starts, so the state follows the
        // flag.
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        Intent opened = shadowOf(QuickSettings.opened).getSavedIntent();
        assertEquals(TranslateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("com.hanzap.app.TRANSLATE_CAST", opened.getAction());
    }

    @Test
    public void castTranslationShowsTheNewestFrameOrSaysSharingIsOff() {
        Intent cast = new Intent(app, TranslateActivity.class).setAction("com.hanzap.app.TRANSLATE_CAST");
        TranslateActivity off = Robolectric.buildActivity(TranslateActivity.class, cast).setup().get();
        ShadowLooper.idleMainLooper();
        // With sharing off there is no frame to show, so the activity reports an error.
        assertNotNull("sharing off: an error", org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());

        CastService.running = true;
        CastService.instance = Robolectric.buildService(CastService.class).create().get();
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, cast).setup().get();
        // The newest frame, as ScreenFrameGrabber.deliverPendingFrame hands it to the waiting screen.
        FrameCallback waiting = ScreenFrameGrabber.frameCallback;
        // The callback is taken and cleared before it is called, so it cannot receive a second
        // frame.
        ScreenFrameGrabber.frameCallback = null;
        waiting.onFrame(Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888));
        // Idled so the overlay's posted UI work has run before the content view is searched.
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ActivityDialogHolder overlay = (ActivityDialogHolder) content.getChildAt(0);
        // The signer check refuses this copy: the overlay shows the warning and no reading starts.
        assertTrue(overlay.getMessage(), overlay.getMessage().contains("изменённая копия"));
        assertNotSame(ScanMode.READING, overlay.getMode());
    }

    @Test
    public void castBubbleOverlayOpensSettingsOverItselfAndClosesOnHomeRecentsOrAssist() {
        // The session after the projection: CastService with its own bubble (no accessibility service).
        CastService service = Robolectric.buildService(CastService.class).create().get();
        CastService.running = true;
        CastService.instance = service;
        // The bubble is an overlay window owned by the service rather than by an activity.
        OverlayController bubble = new OverlayController(service, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                new ServiceCallback(service, 3));
        bubble.show();
        service.bubble = bubble;
        // What the bubble tap's frame callback does with the newest shared frame.
        Bitmap frame = Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888);
        // Hidden while the overlay shows; the loop below checks that it is visible again after
        // each close.
        bubble.setOverlayVisible(false);
        service.showOverlay(frame, bubble, null);
        ActivityDialogHolder overlay = service.overlayView;
        assertTrue(overlay.getMessage(), overlay.getMessage().contains("изменённая копия"));

        // The overlay's Settings row: offered when the frame has a hardware buffer, which this host
        // can't make, so the session's listener is run as the row runs it.
        service.getController().settingsListener.run();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // from_overlay marks the settings screen as opened over the overlay.
        assertTrue(settings.getBooleanExtra("from_overlay", false));
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup();
        ShadowLooper.idleMainLooper();
        // While settings are shown the overlay is removed, but its frame is kept in cachedFrame.
        assertNull("settings_shown takes the overlay down", service.overlayView);
        assertSame(frame, service.cachedFrame);
        // Finishing and pausing the settings screen is what brings the overlay back in the next
        // check.
        screen.get().finish();
        screen.pause();
        ShadowLooper.idleMainLooper();
        assertNotNull("settings_done shows it again", service.overlayView);
        // The cached frame becomes the overlay's frame again, the very same Bitmap.
        assertSame(frame, service.frame);

        // globalactions is sent first in each round to show that only these reasons close the
        // overlay.
        for (String reason : new String[]{"homekey", "recentapps", "assist"}) {
            if (service.overlayView == null) service.showOverlay(frame, bubble, null);
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
            ShadowLooper.idleMainLooper();
            assertNotNull(reason, service.overlayView);
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
            ShadowLooper.idleMainLooper();
            assertNull(reason, service.overlayView);
            // After each close the bubble is made visible again.
            assertEquals(View.VISIBLE, bubble.overlayView.getVisibility());
        }
    }
}
