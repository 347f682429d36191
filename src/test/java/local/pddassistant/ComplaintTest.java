/*
 * Builds a recognition overlay for a blank 320×240 bitmap, puts it on a plain activity and files a
 * complaint for one hand-made entry through ReasonAction. The test then polls until the overlay
 * has a toast text and checks that text and the request StubServer last got on the complaint path:
 * the agent header, and the body fields taken from the entry, the reason and the installed version
 * name.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import unnamed.ActivityDialogHolder;
import unnamed.ConfigSupplier;
import unnamed.Entry;
import unnamed.MergeFunction;
import unnamed.ModelKind;
import unnamed.OcrSessionController;
import unnamed.PrefsStore;
import unnamed.ReasonAction;

/** A complaint picked on the overlay's reasons panel goes to the complaint server; the overlay says it was sent. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    @Test
    public void complaintReachesTheServerAndTheOverlaySaysSo() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // English UI, so the toast compares to the English text.
        PrefsStore.writePref(app, "ui_lang", "en");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OcrSessionController session = new OcrSessionController(activity, new ConfigSupplier((byte) 11), new MergeFunction((byte) 2));
        ActivityDialogHolder overlay = OcrSessionController.recognizeWithDefaults(session,
                Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888), null, 0, 0, "fast", false, null, false, 224);
        activity.setContentView(overlay);
        // A hand-made entry gives known text, translation and model for the body checks below.
        Entry plate = new Entry("苹果五折", new Rect(10, 10, 120, 40));
        plate.translations.put("primary", "apples half price");
        plate.models.put("primary", ModelKind.BASE);
        new ReasonAction(overlay, plate, "wrong", (byte) 1).invoke();
        // At most 400 rounds of 10 ms, about four seconds: the sleep lets work on other threads go
        // on, and idling the main looper runs what they posted back.
        for (int i = 0; i < 400 && overlay.toastText == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("The report is sent. Thank you!", overlay.toastText);
        // Null here means no request reached that path, which assertNotNull reports before any
        // field is read.
        Map<String, String> upload = StubServer.lastUpload("/api/complaint");
        assertNotNull(upload);
        assertEquals("Velora/1.0.1 (android)", upload.get("agent"));
        JSONObject body = new JSONObject(upload.get("body"));
        assertEquals("苹果五折", body.getString("zh"));
        assertEquals("apples half price", body.getString("tr"));
        assertEquals("wrong", body.getString("reason"));
        // Compared as String.valueOf(ModelKind.BASE), so the body carries that constant's text.
        assertEquals(String.valueOf(ModelKind.BASE), body.getString("model"));
        // Read from the package manager instead of written out, so the check follows whatever
        // version name the build has.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, body.getString("app_version"));
    }
}
