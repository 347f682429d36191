/*
 * Runs the speed test against a local StubServer and polls the screen text until it finishes. It
 * then compares the report saved in prefs with the body and agent the server received and checks
 * the first and last step results. waitFor is also used by TechScreenTest. The second test checks
 * that a saved report reopens with its send button until speedtest_sent is written.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import unnamed.PrefsStore;

/** The speed test runs on its picture, builds the report and sends it to the report server. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsStore.writePref(app, "ui_lang", "en");
    }

    /** Runs the main looper (and its clock, for the stage time limits) until the text shows. */
    static void waitFor(Activity activity, String text) throws InterruptedException {
        // Up to 400 rounds, each of 10 ms real sleep and 5 s of looper time: about 4 s of wall
        // time and 2000 s of looper clock in all. The sleep lets background threads post their
        // results, and the clock advance lets the stage time limits fire.
        for (int i = 0; i < 400 && !Screen.shows(activity, text); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        }
        assertTrue(text + " not shown", Screen.shows(activity, text));
    }

    @Test
    public void runsTheTestAndSendsTheReport() throws Exception {
        // The server is started before the activity, so the upload has a listener.
        StubServer.start();
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        Screen.tap(activity, "Start the test");
        // Here the host's bitmaps have no hardware buffer, so no reading starts and each reading
        // stage ends at its time limit; with no model files the translation stages are "missing".
        waitFor(activity, "Done. Thank you!");
        // The report is already saved under speedtest_report before it is sent.
        JSONObject saved = new JSONObject(PrefsStore.readPref(app, "speedtest_report"));
        assertEquals("android", saved.getString("platform"));
        Screen.tap(activity, "Send the report to the developer");
        waitFor(activity, "Report No.");
        // Once a report number is shown, the send button is gone.
        assertFalse(Screen.shows(activity, "Send the report to the developer"));
        Map<String, String> upload = StubServer.lastUpload("/api/report");
        assertEquals("ExampleApp/1.0.1 (android)", upload.get("agent"));
        JSONObject sent = new JSONObject(upload.get("body"));
        // The body sent must be the saved report exactly, compared through its JSON string.
        assertEquals(saved.toString(), sent.toString());
        JSONObject data = sent.getJSONObject("data");
        assertEquals(1, data.getInt("hanzap_speed"));
        JSONArray steps = data.getJSONArray("steps");
        assertEquals("ocr_fast_first", steps.getJSONObject(0).getString("id"));
        assertEquals("timeout", steps.getJSONObject(0).getString("result"));
        assertEquals("missing", steps.getJSONObject(steps.length() - 1).getString("result"));
        // After sending, speedtest_sent is written, and the speedtest_report file under
        // files/prefs is deleted; PrefsStore keeps each pref in a file there.
        assertNotNull(PrefsStore.readPref(app, "speedtest_sent"));
        assertFalse(new File(app.getFilesDir(), "prefs/speedtest_report").exists());
    }

    @Test
    public void aSavedReportComesBackUntilItIsSent() {
        // A minimal report with an empty steps array is enough to restore the finished screen.
        PrefsStore.writePref(app, "speedtest_report", "{\"platform\":\"android\",\"data\":{\"steps\":[]}}");
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        assertTrue(Screen.shows(activity, "Test again"));
        assertTrue(Screen.shows(activity, "Send the report to the developer"));
        // With speedtest_sent present, a new screen offers a fresh start even though the report
        // pref remains.
        PrefsStore.writePref(app, "speedtest_sent", "1");
        activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        assertTrue(Screen.shows(activity, "Start the test"));
        assertFalse(Screen.shows(activity, "Send the report to the developer"));
    }
}
