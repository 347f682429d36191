/*
 * Seeds two remembered translations with PhrasesSendTest.remember, then checks the status lines on
 * the technical screen. It shares the frequent-lines and all-translations TSVs, reading each
 * shared file back through the content resolver. Finally it confirms the clear dialog and checks
 * that the counts and table t are empty. shared() polls because the chooser starts only after the
 * looper has run the posted work.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefsStore;
import unnamed.RefineDictionary;

/** The technical screen shows the guard and config state, shares the TSVs and clears the remembered translations. */
@RunWith(RobolectricTestRunner.class)
public class TechScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsStore.writePref(app, "ui_lang", "en");
        RefineDictionary.database = null;   // a fresh process: the cache is opened from this app's files
        // Clearing the probe status makes the screen show "Library probe: none".
        Guard.probeStatus = null;
    }

    private Intent shared(TechActivity activity) throws InterruptedException {
        Intent chooser = null;
        // Up to 400 rounds of 10 ms; getNextStartedActivity returns null until a chooser has been
        // started.
        for (int i = 0; i < 400 && chooser == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private String read(Intent send) throws Exception {
        assertEquals("text/tab-separated-values", send.getType());
        // The read-grant flag must be set on the send intent.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must end with the file name given as the subject.
        assertTrue(uri.toString(), uri.toString().endsWith("/" + send.getStringExtra(Intent.EXTRA_SUBJECT)));
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void showsStateSharesTheListsAndClears() throws Exception {
        // 3 and 0 repeats: the status below sums them to 3 over 2 lines, and only the line with
        // repeats appears in the frequent export, with count 4.
        PhrasesSendTest.remember(app, "西瓜", 3, "watermelon");
        PhrasesSendTest.remember(app, "香蕉", 0, "banana");
        TechActivity activity = Robolectric.buildActivity(TechActivity.class).setup().get();
        assertTrue(Screen.shows(activity, "Library probe: none"));
        assertTrue(Screen.shows(activity, "Remote settings: none"));
        SpeedTestTest.waitFor(activity, "Base model: 2 lines, 3 repeats");

        Screen.tap(activity, "Share frequent lines");
        Intent frequent = shared(activity);
        // Each file name carries an eight-digit stamp.
        assertTrue(frequent.getStringExtra(Intent.EXTRA_SUBJECT).matches("hanzap-frequent-\\d{8}\\.tsv"));
        assertEquals("label\tcount\ttr\n西瓜\t4\twatermelon\n", read(frequent));

        Screen.tap(activity, "Share a file with translations");
        Intent all = shared(activity);
        assertTrue(all.getStringExtra(Intent.EXTRA_SUBJECT).matches("hanzap-phrases-\\d{8}\\.tsv"));
        String tsv = read(all);
        assertTrue(tsv, tsv.contains("西瓜") && tsv.contains("香蕉") && tsv.contains("banana"));

        Screen.tap(activity, "Clear remembered translations");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SpeedTestTest.waitFor(activity, "Base model: 0 lines, 0 repeats");
        assertEquals(0, DatabaseUtils.queryNumEntries(RefineDictionary.typeTwo.openDatabase(app), "t"));
    }
}
