/*
 * Drives the settings activity in Robolectric by tapping rows by their English labels, then reads
 * each choice back through the helpers the engine side uses: the OcrSessionController settings
 * list, UnloadDelayOptions, PrefsStore and LanguagePrefs. The first test also listens for the
 * bubble broadcasts the screen sends when it opens and closes, and checks that a pending
 * UpgradeJob is cancelled. The second test checks the swap rules that keep the main and second
 * language slots from holding the same language.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DownloadFiles;
import unnamed.LanguagePrefs;
import unnamed.OcrSessionController;
import unnamed.PrefsStore;
import unnamed.ReceiverRegistrar;
import unnamed.UnloadDelayOptions;

/** The settings screen: each choice lands where the translation engine reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void englishWithModels() throws Exception {
        // Every Screen.tap below matches an English label, so the UI language must be set before
        // any activity is built.
        PrefsStore.writePref(app, "ui_lang", "en");
        // Creates an empty file at each model path DownloadFiles lists; mkdirs comes first because
        // createNewFile throws if the parent directory is missing.
        for (Object entry : DownloadFiles.entries) {
            File model = DownloadFiles.modelFile(app, (unnamed.ApkSplitEntry) entry);
            model.getParentFile().mkdirs();
            model.createNewFile();
        }
    }

    @Test
    public void storesEachChoiceWhereTheEngineReadsIt() {
        // One tag per broadcast, in arrival order: "shown", "done", or "?" for an intent that
        // carries neither extra.
        List<String> bubble = new ArrayList<>();
        // The overlay service listens like this for the screens it opens.
        ReceiverRegistrar.register(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                bubble.add(intent.getBooleanExtra("settings_shown", false) ? "shown"
                        : intent.getBooleanExtra("settings_done", false) ? "done" : "?");
            }
        }, new IntentFilter("com.hanzap.app.BUBBLE"), false, "com.hanzap.app.INTERNAL");
        // A pending job under id 4242 for UpgradeJob, so the test can check that it is gone after
        // the extended model is turned off.
        app.getSystemService(JobScheduler.class).schedule(new JobInfo.Builder(4242,
                new ComponentName(app, UpgradeJob.class)).setRequiresCharging(true).build());
        // The from_overlay extra is set on this launch, and it is the launch that produces the
        // "shown" broadcast; the looper is idled so that broadcast is delivered before the
        // assertion.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("from_overlay", true)).setup();
        ShadowLooper.idleMainLooper();
        SettingsActivity settings = screen.get();
        assertEquals(Arrays.asList("shown"), bubble);

        Screen.tap(settings, "Second language");
        // Item 0 of the second-language dialog stores "ru", as the snapshot below shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        Screen.tap(settings, "Read the translation aloud");
        Screen.tap(settings, "Use the draft");
        Screen.tap(settings, "Use the base model");
        Screen.tap(settings, "Use the extended model");
        Screen.tap(settings, "Accurate");
        // Stored as 300 seconds (5 × 60), which UnloadDelayOptions returns below.
        Screen.tap(settings, "5 minutes");
        Screen.tap(settings, "Keep both models in memory");

        // Only the first six entries are compared: the two languages, three false flags that
        // follow the model-row taps, and the "accurate" reading mode.
        List snapshot = new OcrSessionController(app, null, null).buildSettingsList();
        assertEquals(Arrays.asList("en", "ru", false, false, false, "accurate"), snapshot.subList(0, 6));
        assertEquals(300, UnloadDelayOptions.getUnloadSeconds(app));
        // The same store keeps two forms here: keep_both_models is read as an int, 1, and
        // speak_on_select as the string "1".
        assertEquals(1, PrefsStore.readIntPref(0, app, "keep_both_models"));
        assertEquals("1", PrefsStore.readPref(app, "speak_on_select"));
        // Turning the extended model off drops its pending upgrade job.
        assertNull(app.getSystemService(JobScheduler.class).getPendingJob(4242));

        // The "done" tag is checked only after finish, pause and an idle looper; it must follow
        // "shown" in the list.
        settings.finish();
        screen.pause();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("shown", "done"), bubble);
    }

    @Test
    public void theTwoLanguagesNeverMatch() {
        // This test opens the screen without from_overlay and registers no broadcast listener.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Main en, second off. Picking English as the second language moves the main one to the
        // other language, since the second slot had none to swap back.
        pick(settings, "Second language", 1);
        assertEquals(Arrays.asList("ru", "en"), languages());
        // Picking the second one's language as the main one swaps the two.
        pick(settings, "Main language", 1);
        assertEquals(Arrays.asList("en", "ru"), languages());
        // Turning the second language off changes nothing else.
        pick(settings, "Second language", 2);
        assertEquals(Arrays.asList("en", "none"), languages());
    }

    /**
     * Taps a row, chooses an item by index in the newest dialog, and idles so the choice is stored
     * before the prefs are read. For the second language, index 0 is "ru", 1 is English and 2 is
     * off.
     */
    private static void pick(SettingsActivity settings, String row, int option) {
        Screen.tap(settings, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the "primary" and "second" slots; an off second slot reads as "none".
     */
    private List<String> languages() {
        return Arrays.asList(LanguagePrefs.getLanguage(app, "primary"), LanguagePrefs.getLanguage(app, "second"));
    }
}
