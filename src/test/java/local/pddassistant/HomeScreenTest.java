/*
 * Drives the home screen under Robolectric. It checks the daily config job it schedules and the
 * launch count it keeps, the update card and which store or web page it opens, when the rating
 * prompt appears, switching the accessibility service off, and which debug broadcasts are
 * honoured. The tests inject a config snapshot through ConfigLoader.cachedConfig and fake the
 * installer, the use count and the first install time through Robolectric shadows. The @After
 * method clears that static snapshot so it does not reach later tests.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfigLoader;
import unnamed.ConfigSnapshot;
import unnamed.FileUtils;
import unnamed.PrefsStore;
import unnamed.UnloadDelayOptions;
import unnamed.ValuePair;

/** The home screen's background setup, update card, rating prompt and service switch-off. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The exact message of the rating dialog; ratingAsked compares against it to tell that dialog
     * apart from any other.
     */
    private static final String RATE = "Do you like Hanzap? Please rate the app, it helps a lot.";
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86 400 000.
     */
    private static final long DAY = 86400000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void english() {
        PrefsStore.writePref(app, "ui_lang", "en");
    }

    @After
    public void forgetConfig() {
        ConfigLoader.cachedConfig = null;
    }

    @Test
    public void schedulesTheDailyConfigJobAndCountsLaunches() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Reads back the job the home screen registered under this id.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(4243);
        assertEquals(new ComponentName(app, ConfigJob.class), job.getService());
        assertTrue(job.isPeriodic());
        assertEquals(DAY, job.getIntervalMillis());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        // The service must resolve through the package manager, or the job scheduler could not run
        // ConfigJob.
        assertNotNull(app.getPackageManager().resolveService(new Intent().setComponent(job.getService()), 0));
        assertEquals(1, PrefsStore.readIntPref(0, app, "launches"));
        // A rotation is no launch; coming back after Home is.
        home.recreate();
        assertEquals(1, PrefsStore.readIntPref(0, app, "launches"));
        // Leaving with the user-leaving step and coming all the way back through restart counts as
        // a second launch.
        home.pause().userLeaving().stop().restart().start().resume();
        assertEquals(2, PrefsStore.readIntPref(0, app, "launches"));
    }

    // The update card. The signed config can't be had here (its files are refused without the guard's
    // library), so the tests hand the screen the snapshot that ConfigLoader.loadConfig caches for
    // "no config files"; every value but the one under test is the loader's own fallback.
    @Test
    public void updateCardOpensTheStoreTheAppCameFrom() {
        // 101 shows no card (see the next test) and 102 does, so the card appears only when the
        // required version code is above the installed one.
        config(102, false);
        installedBy("ru.vk.store");
        MainActivity home = start();
        assertTrue(Screen.shows(home, "Please update Hanzap"));
        Screen.tap(home, "Update");
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.hanzap.app", store.getDataString());
        assertEquals("ru.vk.store", store.getPackage());
    }

    @Test
    public void updateCardFollowsTheVersionAndTheInstaller() throws Exception {
        config(101, false);
        assertFalse(Screen.shows(start(), "Please update Hanzap"));

        config(102, false);
        Screen.tap(start(), "Update");
        // With no installer recorded, the card opens the site's download page instead of a store.
        assertEquals("https://app.example/en/download", shadowOf(app).getNextStartedActivity().getDataString());

        // From Google Play on a phone where no store app takes the link: the store's web page.
        installedBy("com.android.vending");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, an intent that no registered activity takes is not delivered.
        // Only the browser takes https here, so the market link cannot open.
        shadowOf(app).checkActivities(true);
        Screen.tap(start(), "Update");
        Intent last = null;
        // Drains every recorded start and keeps the last one, which is the page the screen ended
        // up opening.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) last = next;
        assertEquals("https://play.google.com/store/apps/details?id=com.hanzap.app", last.getDataString());
    }

    @Test
    public void asksForARatingOnceTheAppIsInUse() {
        config(0, true);
        installedBy("com.android.vending");
        // Seven uses and an install four days old meet the use and age conditions.
        used(7, 4 * DAY);
        start();
        // The prompt appears after a delay, and 1.6 s of looper time is enough for it to show.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RATE, shadowOf(dialog).getMessage().toString());
        // rate_asked holds the time of the prompt in epoch milliseconds, so it must be later than
        // a day ago.
        assertTrue(Long.parseLong(PrefsStore.readPref(app, "rate_asked")) > System.currentTimeMillis() - DAY);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.hanzap.app", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void ratingWaitsForEveryCondition() {
        // Each round removes one condition in turn: rating switched off in the config, only 6
        // uses, an install 2 days old, a prompt 29 days ago, and another installer. Only the last
        // round, with a prompt 31 days ago and the store installer, shows the prompt.
        installedBy("com.android.vending");
        config(0, false);
        used(7, 4 * DAY);
        assertFalse(ratingAsked());
        config(0, true);
        used(6, 4 * DAY);
        assertFalse(ratingAsked());
        used(7, 2 * DAY);
        assertFalse(ratingAsked());
        used(7, 4 * DAY);
        PrefsStore.writePref(app, "rate_asked", String.valueOf(System.currentTimeMillis() - 29 * DAY));
        assertFalse(ratingAsked());
        PrefsStore.writePref(app, "rate_asked", String.valueOf(System.currentTimeMillis() - 31 * DAY));
        installedBy("ru.vk.store");
        assertFalse(ratingAsked());
        installedBy("com.android.vending");
        assertTrue(ratingAsked());
    }

    @Test
    public void turnsTheAccessibilityServiceOff() {
        FreezeService service = Robolectric.setupService(FreezeService.class);
        service.onServiceConnected();
        ComponentName component = new ComponentName(app, FreezeService.class);
        // The service is marked enabled both in secure settings and in the AccessibilityManager
        // shadow, so the home screen offers to switch it off.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, component.flattenToString());
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        try {
            // Called by reflection; if the lookup or the call fails, the test fails with an
            // AssertionError.
            AccessibilityServiceInfo.class.getMethod("setComponentName", ComponentName.class).invoke(info, component);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.singletonList(info));
        MainActivity home = start();
        assertTrue(Screen.shows(home, "Turn the service off (for banking apps)"));
        Screen.tap(home, "Turn the service off (for banking apps)");
        // Switching the service off is checked through the line it logs under the tag "PDDA".
        assertTrue(ShadowLog.getLogsForTag("PDDA").stream().anyMatch(item -> item.msg.equals("служба выключена из приложения")));
    }

    @Test
    public void debugCommandsReachTheSessionOnlyInDebuggableBuilds() throws Exception {
        Robolectric.setupService(FreezeService.class).onServiceConnected();
        app.sendBroadcast(new Intent("com.hanzap.app.DEBUG").putExtra("cmd", "ocr").putExtra("engine", "accurate"));
        ShadowLooper.idleMainLooper();
        // Without the debuggable flag the command is ignored, so no ocr_engine file is written.
        assertFalse(new File(app.getFilesDir(), "ocr_engine").exists());

        // A new service is connected after the flag is set, so it starts with the debuggable build
        // in place.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Robolectric.setupService(FreezeService.class).onServiceConnected();
        app.sendBroadcast(new Intent("com.hanzap.app.DEBUG").putExtra("cmd", "ocr").putExtra("engine", "accurate"));
        app.sendBroadcast(new Intent("com.hanzap.app.DEBUG").putExtra("cmd", "unload").putExtra("seconds", 300));
        ShadowLooper.idleMainLooper();
        assertEquals("accurate", FileUtils.readText(new File(app.getFilesDir(), "ocr_engine")).trim());
        assertEquals(300, UnloadDelayOptions.getUnloadSeconds(app));
    }

    /**
     * Resets the dialog shadow first so that a dialog from an earlier round is not counted.
     * String.valueOf guards against a null message.
     */
    private boolean ratingAsked() {
        ShadowAlertDialog.reset();
        start();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && RATE.equals(String.valueOf(shadowOf(dialog).getMessage()));
    }

    private MainActivity start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * Only the minimum version code and the rating switch vary; the other arguments are left as
     * they are.
     */
    private static void config(int minVersionCode, boolean askRating) {
        ConfigLoader.cachedConfig = new ValuePair(0L, new ConfigSnapshot(0L, false, 0, null, minVersionCode, null, null,
                null, null, askRating, 0L, null, 4095));
    }

    private void installedBy(String installer) {
        // Sets both the initiating and the installing package to the same name.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), installer, installer);
    }

    private void used(int uses, long installedAgo) {
        PrefsStore.writeIntPref(uses, app, "rate_uses");
        // Moves the first install time back by installedAgo so the screen sees an install of that
        // age.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - installedAgo;
    }
}
