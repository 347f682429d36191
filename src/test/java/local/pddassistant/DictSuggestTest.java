/*
 * Drives the user dictionary screen's "Suggest to the developer" flow under Robolectric, from a
 * one-entry dictionary, an English interface and a running StubServer. Dictionary uploads are
 * counted by filtering StubServer's recorded uploads for the submit path, and each test compares
 * that count against the one taken before it acts. queue() writes part files and a submit state
 * directly, which lets the resume path run without sealing anything first, and
 * RefineDictionary.typeTwo.loadState shows whether a resumable queue exists.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import unnamed.DictionarySuggestionHelper;
import unnamed.PrefsStore;
import unnamed.RefineDictionary;
import unnamed.SubmitState;
import unnamed.VerifyCallback;
import unnamed.VerifyFailure;

/**
 * Suggesting the dictionary to the developer. Sealing the parts needs the attested author
 * key, which this phone stand-in lacks; the upload that follows the seal is tested on a queue of
 * parts left by an earlier run, which carry no seal, so the stand-in server refuses them.
 */
@RunWith(RobolectricTestRunner.class)
public class DictSuggestTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // English is chosen so that the dialog texts matched below are the English strings.
        PrefsStore.writePref(app, "ui_lang", "en");
        // One entry is written here, which the confirm dialog reports as "Entries: 1."
        UserDictTest.writeDictionary(app, "{\"dict\":{\"包邮\":{\"ru\":\"Доставка включена\",\"en\":\"Delivery included\"}}}");
        StubServer.start();
    }

    private UserDictActivity openList() {
        // setup() takes the activity through its lifecycle, and idling the main looper runs
        // whatever it posted before a test taps it.
        UserDictActivity activity = Robolectric.buildActivity(UserDictActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The queue an earlier run left: parts 1..total in dict_submit, state.json with the accepted ones. */
    private void queue(int total, Integer... accepted) throws Exception {
        File dir = RefineDictionary.submitDir(app);
        // The submit directory has to exist before Files.write can create the part files inside
        // it.
        dir.mkdirs();
        for (int part = 1; part <= total; part++) {
            // Each part carries its own index, the shared total and one entry whose English text
            // ends with the part number, so each part's bytes differ and an upload body can be
            // matched to its part.
            JSONObject json = new JSONObject().put("hanzap_dict", 1).put("title", "").put("created", "2026-01-01T00:00:00Z")
                    .put("part", part).put("total", total).put("n", 1).put("entries", "包邮\tДоставка\tDelivery " + part + "\n");
            Files.write(RefineDictionary.partFile(app, part).toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The accepted parts go into a LinkedHashSet, so repeated numbers count once; queue(2, 1),
        // for example, records part 1 of 2 as accepted.
        RefineDictionary.saveState(app, new SubmitState(total, new LinkedHashSet<>(Arrays.asList(accepted)), total));
    }

    private static int dictUploads() {
        int count = 0;
        // Only uploads whose path is the dictionary submit path are counted, and every other
        // recorded upload is ignored.
        for (Map<String, String> upload : StubServer.uploads()) if (upload.get("path").equals("/api/dict/submit")) count++;
        return count;
    }

    @Test
    public void sendingStopsAtTheSealOnThisPhone() throws Exception {
        int before = dictUploads();
        UserDictActivity list = openList();
        Screen.tap(list, "Suggest to the developer");
        assertTrue(UserDictTest.dialogShows("Send your dictionary to the developer? Entries: 1."));
        UserDictTest.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDictTest.waitForDialog("This phone can't confirm the app is genuine, so the dictionary can't be sent from it.");
        // The upload count is unchanged and no submit state was saved, so sealing failed before
        // anything was queued or sent.
        assertEquals(before, dictUploads());
        assertNull(RefineDictionary.typeTwo.loadState(app));
    }

    @Test
    public void theRestOfAnEarlierUploadIsSentAndTheServerRefusesItsMissingSeal() throws Exception {
        // With part 1 of 2 accepted, only part 2 is left, and its bytes are read now to compare
        // them with the body the server received.
        queue(2, 1);
        byte[] second = Files.readAllBytes(RefineDictionary.partFile(app, 2).toPath());
        int before = dictUploads();
        UserDictActivity list = openList();
        Screen.tap(list, "Suggest to the developer");
        // A pending queue replaces the entry-count prompt with a resume prompt.
        assertTrue(UserDictTest.dialogShows("The previous upload is not finished: 1 of 2 parts accepted."));
        UserDictTest.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDictTest.waitForDialog("Couldn't confirm the app is genuine.\n\nParts accepted: 1 of 2.");

        // Exactly one upload happened, which was the single part not yet accepted.
        assertEquals(before + 1, dictUploads());
        Map<String, String> sent = StubServer.lastUpload("/api/dict/submit");
        // The recorded host may carry a port, and the replaceAll strips everything from the first
        // colon.
        assertEquals("lexora.example", sent.get("host").replaceAll(":.*", ""));
        assertEquals("application/vnd.lexora.dict+json", sent.get("type"));
        assertEquals("Lexora/1.0.1 (android)", sent.get("agent"));
        assertEquals(new String(second, StandardCharsets.UTF_8), sent.get("body"));
        // The server's recorded reply is the refusal that produces the genuineness failure dialog.
        assertEquals("{\"result\":\"seal\"}", sent.get("reply"));
        // The refused part stays queued for the next try.
        SubmitState state = RefineDictionary.typeTwo.loadState(app);
        assertEquals(2, state.total);
        assertEquals(1, state.accepted.size());
    }

    @Test
    public void aQueueWithNothingLeftOrAMissingPartSendsNothing() throws Exception {
        int before = dictUploads();
        // When every part is already accepted, loadState reports no queue at all.
        queue(2, 1, 2);
        assertNull(RefineDictionary.typeTwo.loadState(app));
        // This rewrites three part files and a state in which only part 1 is accepted, so a queue
        // loads again.
        queue(3, 1);
        assertEquals(1, RefineDictionary.typeTwo.loadState(app).accepted.size());
        // Deleting part 1, even though it is accepted, makes loadState return null, so a queue
        // counts only while all its part files exist.
        RefineDictionary.partFile(app, 1).delete();
        assertNull(RefineDictionary.typeTwo.loadState(app));
        DictionarySuggestionHelper helper = new DictionarySuggestionHelper(openList(), new unnamed.ThemedViewFactory(app));
        // submitParts is called directly, without the dialog, and with no loadable queue it
        // returns the "nothing" failure and uploads nothing.
        VerifyFailure failure = (VerifyFailure) RefineDictionary.typeTwo.submitParts(app,
                new VerifyCallback(helper, new android.widget.TextView(app), (byte) 1));
        assertEquals("nothing", failure.code);
        assertEquals(before, dictUploads());
    }
}
