package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;
import unnamed.PrefsStore;
import unnamed.RefineDictionary;

/** The phrase list is counted from the remembered translations and sent only under the app's seal. */
@RunWith(RobolectricTestRunner.class)
public class PhrasesSendTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsStore.writePref(app, "ui_lang", "en");
        RefineDictionary.database = null;   // a fresh process: the cache is opened from this app's files
    }

    static void remember(Application app, String zh, int hits, String tr) {
        RefineDictionary.typeTwo.storeCached(app, zh, "ru", "base", "sig", tr);
        SQLiteDatabase db = RefineDictionary.typeTwo.openDatabase(app);
        db.execSQL("UPDATE t SET hits=? WHERE zh=?", new Object[]{hits, zh});
    }

    @Test
    public void listIsCountedAndRefusedWithoutASeal() throws Exception {
        remember(app, "¥12 苹果", 0, "a");      // prices are cut: these two lines are one phrase seen twice
        remember(app, "15元 苹果", 0, "a");
        remember(app, "香蕉", 0, "b");           // seen once
        remember(app, "12345678", 5, "c");       // nothing Chinese left
        remember(app, "西瓜\n大", 3, "d");
        int uploads = StubServer.uploads().size();
        PhrasesActivity activity = Robolectric.buildActivity(PhrasesActivity.class).setup().get();
        SpeedTestTest.waitFor(activity, "Lines to send: 2 of 2");
        TextView send = Screen.find(activity, "Send to the developer");
        Screen.tap(activity, "Send to the developer");
        // Robolectric has no attested key store: the signer refuses and nothing is sent.
        SpeedTestTest.waitFor(activity, "Couldn't confirm the app is genuine. You can pass the file on via Share.");
        assertTrue(send.isEnabled());
        assertEquals(uploads, StubServer.uploads().size());
        assertTrue(ShadowLog.getLogsForTag("PDDS").stream().anyMatch(l -> l.msg.contains("подпись не создана")));
    }
}
