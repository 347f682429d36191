/*
 * Checks how the glossary is read from its asset, how it translates promo text, and how the
 * Settings screen reports its version. It also checks that a glossary update is refused and leaves
 * no file behind, how the version line is parsed, and when a stored update file is kept or
 * deleted. Each test starts with the English UI, no remembered guard probe outcome and no cached
 * glossary, because both of those are static fields that would otherwise carry over from earlier
 * tests.
 */
package local.pddassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import unnamed.GlossaryDownloadTask;
import unnamed.GlossaryLoader;
import unnamed.PrefsStore;
import unnamed.PromoTextFormatter;
import unnamed.Scheduler;

/**
 * The built-in glossary, read from the asset glossary.txt without the guard's native
 * library, and the glossary update, which this build can't take: no configuration announces one
 * (its hash) and the guard has no key to open it.
 */
@RunWith(RobolectricTestRunner.class)
public class GlossaryTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsStore.writePref(app, "ui_lang", "en");
        // Clearing these statics makes each test behave like a fresh process: the guard re-reads
        // its probe record and the loader re-reads the glossary.
        Guard.probeStatus = null;
        GlossaryLoader.cachedGlossary = null;
    }

    @Test
    public void theBuiltInGlossaryTranslatesAndSettingsShowsItsVersion() throws Exception {
        byte[] asset;
        try (InputStream in = app.getAssets().open("glossary.txt")) {
            asset = in.readAllBytes();
        }
        assertArrayEquals(asset, GlossaryLoader.readGlossaryBytes(app));
        // Reading the glossary leaves a record in files/guard/source; only its opening text is
        // checked.
        assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), "guard/source").toPath()),
                StandardCharsets.UTF_8).startsWith("open ("));
        PromoTextFormatter overlay = new PromoTextFormatter(app);
        assertEquals("Limited-time offer", overlay.formatPromoText("限时优惠", "en", true));
        assertEquals("Цена", overlay.formatPromoText("價格", "ru", true));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.shows(settings, "Version 1. New versions are announced with the daily settings check"));
        // The update button is hidden, not just disabled, when this build has nothing to offer.
        assertEquals(View.GONE, settings.glossButton.getVisibility());
    }

    @Test
    public void anUpdateIsRefusedWithoutAnAnnouncementAndNeverReplacesTheGlossary() throws Exception {
        StubServer.start();
        StubServer.put("dl.example/glossary-2.json", "{\"hanzap_glossary\":2,\"version\":2}".getBytes(StandardCharsets.UTF_8));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Starts the download task for glossary version 2 under the tag "glossary"; the stub
        // server already holds a matching file.
        Scheduler.start(23, new GlossaryDownloadTask(settings, 2), "glossary");
        // Polls up to 500 times at 10 ms, about 5 s in all. Each round idles the main looper so
        // the task's result can reach the UI and open the dialog.
        for (int i = 0; i < 500 && !UserDictTest.dialogShows("No update information"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        AlertDialog dialog = UserDictTest.dialog();
        assertEquals("The dictionary was not updated", shadowOf(dialog).getTitle().toString());
        assertEquals("No update information", shadowOf(dialog).getMessage().toString());
        // After the refusal the button is enabled again, and no update file is left on disk.
        assertTrue(settings.glossButton.isEnabled());
        assertFalse(GlossaryLoader.getUpdateFile(settings).exists());
    }

    @Test
    public void versionLineAndStoredUpdatesThatDoNotOpen() throws Exception {
        // The version is read from a "# hanzap-glossary-version:" line. Here 12 parses, trailing
        // text such as " beta" gives 0, and a glossary with no such line also gives 0.
        assertEquals(12L, GlossaryLoader.parseVersion("Цена | Price = 价格\n# hanzap-glossary-version: 12\n"));
        assertEquals(0L, GlossaryLoader.parseVersion("# hanzap-glossary-version: 12 beta\n"));
        assertEquals(0L, GlossaryLoader.parseVersion("Цена | Price = 价格"));

        // An update kept from before, which can't be opened here: the built-in version stays.
        File update = GlossaryLoader.getUpdateFile(app);
        update.getParentFile().mkdirs();
        Files.write(update.toPath(), "{\"hanzap_glossary\":2,\"version\":9}".getBytes(StandardCharsets.UTF_8));
        // 1 is the built-in glossary's version, so the stored update's version 9 is ignored.
        assertEquals(1L, GlossaryLoader.getCurrentVersion(app));
        assertTrue("kept while the guard's probe has not answered", update.exists());
        // Once the probe has failed, an update that doesn't read even unopened is removed.
        File probe = new File(app.getFilesDir(), "guard/probe");
        // The record has the same three lines the probe service writes: this install's time stamp,
        // a start time and the outcome.
        Files.write(probe.toPath(), (Guard.installTime(app) + "\n1\nfail UnsatisfiedLinkError\n").getBytes(StandardCharsets.UTF_8));
        Files.write(update.toPath(), "{\"hanzap_glossary\":2,\"version\":9,\"x\":1}".getBytes(StandardCharsets.UTF_8));
        assertEquals(1L, GlossaryLoader.getCurrentVersion(app));
        assertFalse(update.exists());
    }
}
