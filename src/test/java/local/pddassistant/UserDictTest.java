/*
 * Drives the personal dictionary screen and the overlay's formatter under Robolectric, against a
 * dictionary file that setUp writes before each test. open builds the activity from an intent and
 * runs the main looper. The wait helpers poll with short sleeps and looper runs, because saving,
 * deleting and exporting finish on other threads and post their results back. The dialog helpers
 * read the latest AlertDialog that Robolectric recorded.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefsStore;
import unnamed.PromoTextFormatter;
import unnamed.UserDictionary;

/**
 * The personal dictionary screen and the overlay's use of it. Sharing stops at the seal:
 * the AndroidKeyStore gives no attested key here.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDictTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // English as the UI language makes the edit screen put the overlay's shown translation
        // into the English field, the second one.
        PrefsStore.writePref(app, "ui_lang", "en");
        // One entry with both languages, so the list shows "Entries: 1" and the formatter answers
        // in both ru and en.
        writeDictionary(app, "{\"dict\":{\"包邮\":{\"ru\":\"Доставка включена\",\"en\":\"Delivery included\"}}}");
    }

    /**
     * Shared by every write in the run; each write adds 1000 ms, so the first is stamped
     * 1_700_000_001_000 and two writes within one clock second still get different times.
     */
    private static long stamp = 1_700_000_000_000L;

    /** The dictionary file; a new time each write, as the app rereads the file when its time changes. */
    static void writeDictionary(Application app, String json) throws Exception {
        File file = new File(app.getFilesDir(), "user_dict.v2.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        file.setLastModified(stamp += 1000);
    }

    private UserDictActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; idling the looper then runs
        // any work it posted.
        UserDictActivity activity = Robolectric.buildActivity(UserDictActivity.class,
                intent.setClass(app, UserDictActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Depth first in layout order, so for the edit screen index 0 is the Russian field and index 1
     * the English one.
     */
    private static List<EditText> fields(View view) {
        List<EditText> out = new ArrayList<>();
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(fields(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static boolean dialogShows(String text) {
        AlertDialog dialog = dialog();
        // The latest dialog is kept even after it is dismissed, so one that is no longer showing
        // counts as not shown.
        if (dialog == null || !dialog.isShowing()) return false;
        CharSequence message = shadowOf(dialog).getMessage();
        if (message != null && message.toString().contains(text)) return true;
        // Falls back to every TextView in the window, which covers dialogs that show their text in
        // a custom view instead of the message.
        for (TextView view : Screen.texts(dialog.getWindow().getDecorView())) {
            if (view.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /** Runs the main looper until the latest dialog shows the text (background threads post to it). */
    static void waitForDialog(String text) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds plus looper time, then the assertion
        // reports the missing text.
        for (int i = 0; i < 500 && !dialogShows(text); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(text + " not shown", dialogShows(text));
    }

    static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turned into an AssertionError so the lambdas passed in need no throws clause.
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theOverlayUsesTheDictionaryFirstAndTheScreenListsAndEditsIt() {
        PromoTextFormatter overlay = new PromoTextFormatter(app);
        assertEquals("Delivery included", overlay.formatPromoText("包邮", "en", true));
        assertEquals("Доставка включена", overlay.formatPromoText("包邮", "ru", true));
        // "价格" is not in the file, yet still yields "Price", so the dictionary is not the
        // formatter's only source.
        assertEquals("Price", overlay.formatPromoText("价格", "en", true));

        UserDictActivity list = open(new Intent());
        assertTrue(Screen.shows(list, "Entries: 1"));
        Screen.tap(list, "包邮 — Доставка включена / Delivery included");
        // Tapping an entry starts the edit screen with the word under "zh".
        assertEquals("包邮", shadowOf(list).getNextStartedActivity().getStringExtra("zh"));
        assertFalse(UserDictionary.isEditButtonEnabled(app));
        Screen.tap(list, "Translation edit button on the screen");
        assertTrue(UserDictionary.isEditButtonEnabled(app));

        // The overlay's edit button: a new word gets the shown translation in the UI language's field.
        UserDictActivity edit = open(new Intent().putExtra("zh", "新品").putExtra("current", "New arrival"));
        List<EditText> fields = fields(edit.getWindow().getDecorView());
        assertEquals("", fields.get(0).getText().toString());
        assertEquals("New arrival", fields.get(1).getText().toString());
        assertFalse(Screen.shows(edit, "Delete from the dictionary"));
        Screen.tap(edit, "Save");
        // Saving runs off the main thread, and the screen finishes when it is done.
        waitFor(edit::isFinishing);
        assertEquals("New arrival", overlay.formatPromoText("新品", "en", true));

        // A known word shows its own translations, not the overlay's, and can be deleted.
        edit = open(new Intent().putExtra("zh", "包邮").putExtra("current", "Free shipping"));
        fields = fields(edit.getWindow().getDecorView());
        assertEquals("Доставка включена", fields.get(0).getText().toString());
        assertEquals("Delivery included", fields.get(1).getText().toString());
        Screen.tap(edit, "Delete from the dictionary");
        assertEquals("Delete “包邮”?", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting removes only that word; the entry saved above stays.
        waitFor(() -> !UserDictionary.INSTANCE.loadDictionary(app).containsKey("包邮"));
        assertEquals("New arrival", UserDictionary.INSTANCE.loadDictionary(app).get("新品").get("en"));
    }

    @Test
    public void sharingStopsAtTheSealAndAtTheChecksBeforeIt() throws Exception {
        UserDictActivity list = open(new Intent());
        // The export dialog first reads the dictionary under its lock.
        Screen.tap(list, "Share or save");
        // The dialog's read of the dictionary succeeded, so no read error is shown.
        assertFalse(dialogShows("Could not read the dictionary. Try again."));

        // The dialog's Share button: every entry, signed with the author key the phone can't attest.
        list.exportDictionary("Cargo", false, false);
        waitForDialog("This phone can't confirm the app is genuine, so the dictionary can't be signed.");
        // No share intent is started when signing fails.
        assertEquals(null, shadowOf(list).getNextStartedActivity());

        // The name has 44 characters, over the limit the message names, and it is refused while
        // the export is being prepared.
        list.exportDictionary("A name that is far longer than forty letters", false, true);
        waitForDialog("Couldn't prepare the dictionary: The name is too long or has control characters");

        // Neither entry can be shared: one key is Latin text and the other translation carries a
        // long number.
        writeDictionary(app, "{\"dict\":{\"SALE\":{\"en\":\"Sale\"},\"包邮\":{\"en\":\"call 13800138000\"}}}");
        list.exportDictionary("", false, false);
        waitForDialog("Couldn't prepare the dictionary: The dictionary has no entries that can be shared");
    }
}
