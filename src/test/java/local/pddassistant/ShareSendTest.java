/*
 * Opens the share hub and taps each row by its English label, checking which activity class the
 * next started intent names. The APK row must start a chooser around a send intent whose stream,
 * read through the content resolver, matches the installed APK byte for byte. A second test adds a
 * split APK path and checks that the APK row is not shown.
 */
package local.pddassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefsStore;

/** The share and send hub. */
@RunWith(RobolectricTestRunner.class)
public class ShareSendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void english() {
        PrefsStore.writePref(app, "ui_lang", "en");
    }

    @Test
    public void rowsOpenTheirScreensAndShareTheApk() throws Exception {
        ShareSendActivity hub = open();
        assertEquals(ModelExchangeActivity.class, opened(hub, "Get and pass on the models"));
        assertEquals(UserDictActivity.class, opened(hub, "Dictionary exchange"));
        assertEquals(SpeedTestActivity.class, opened(hub, "Speed test"));
        assertEquals(DiagActivity.class, opened(hub, "Log"));
        assertEquals(PhrasesActivity.class, opened(hub, "Share phrase list"));

        Screen.tap(hub, "Share the app (APK file)");
        // The tap starts a chooser rather than the send itself; the send intent is wrapped in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", send.getType());
        try (InputStream in = app.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            // The host installs the app as one file, and that file is what goes out.
            assertArrayEquals(Files.readAllBytes(new File(app.getApplicationInfo().sourceDir).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void offersNoApkForASplitInstall() {
        // Adding any split source dir makes the install span more than one file, and the hub must
        // then leave out the APK row.
        app.getApplicationInfo().splitSourceDirs = new String[]{app.getApplicationInfo().sourceDir + ".config.apk"};
        assertFalse(Screen.shows(open(), "Share the app (APK file)"));
    }

    private ShareSendActivity open() {
        // Idling runs the posted work that builds the rows before any tap.
        ShareSendActivity hub = Robolectric.buildActivity(ShareSendActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return hub;
    }

    private Class<?> opened(Activity hub, String row) throws Exception {
        Screen.tap(hub, row);
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activity started by this tap.
        return Class.forName(shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
