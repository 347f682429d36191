/*
 * Takes the log screen through its four actions in one test and in order: turning the log on,
 * sharing it, clearing it and sending it. Each step rests on the one before: an entry written
 * after enabling must appear in the shared file, clearing must remove it, and the send, refused at
 * the seal check, must leave the upload count, the note's text and the button's enabled state as
 * they were.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import stubserver.StubServer;
import unnamed.Diagnostics;
import unnamed.PrefsStore;

/** The log screen turns the log on, shares it through ExportProvider, clears it, and sends it only under the seal. */
@RunWith(RobolectricTestRunner.class)
public class DiagLogTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsStore.writePref(app, "ui_lang", "en");
        // Half of Long.MIN_VALUE rather than the minimum itself keeps an expression such as now -
        // lastCheck within long's range while still lying far in the past.
        Diagnostics.lastCheck = Long.MIN_VALUE / 2;   // a fresh process: the log settings are not read yet
    }

    @Test
    public void logIsKeptSharedClearedAndRefusedWithoutASeal() throws Exception {
        DiagActivity activity = Robolectric.buildActivity(DiagActivity.class).setup().get();
        Screen.tap(activity, "Keep a log");
        // The tap stores the setting at once, as "1".
        assertEquals("1", PrefsStore.readPref(app, "diag_enabled"));
        // Four seconds is past the 3 s interval, so logInfo rereads diag_enabled and finds the log
        // on.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));   // the settings are read again after 3 s
        Diagnostics.logInfo("PDDT", "first entry");

        Screen.tap(activity, "Share the log");
        // The share starts a chooser; the actual send intent travels inside it as EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.hanzap.app.export/hanzap-diag.txt", uri.toString());
        // Reading through the content resolver goes through ExportProvider, so this checks the
        // served file's content, with entries written as level letter, slash, tag, colon, text.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("I/PDDT: first entry"));
        }

        Screen.tap(activity, "Clear the log");
        // Clearing asks first; only the positive button clears, and idling runs that before the
        // check.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(Diagnostics.readDiagLog(app).contains("first entry"));

        // Counted before the send, so the equality later proves the refused send added no upload.
        int uploads = StubServer.uploads().size();
        EditText note = editText(activity.getWindow().getDecorView());
        note.setText("it stops");
        // Found before tapping, so its enabled state can be read after the refusal.
        TextView sendButton = Screen.find(activity, "Send the log to the developer");
        Screen.tap(activity, "Send the log to the developer");
        SpeedTestTest.waitFor(activity, "Couldn't confirm the app is genuine. You can pass the log on via Share.");
        // After the refusal the button is enabled again and the note keeps its text, so the send
        // can be tried once more.
        assertTrue(sendButton.isEnabled());
        assertEquals(uploads, StubServer.uploads().size());
        assertEquals("it stops", note.getText().toString());
    }

    /**
     * Depth-first in child order, returning the first EditText found or null when the tree holds
     * none; the test takes that first one as the note field.
     */
    private static EditText editText(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
