/*
 * Robolectric tests for fetching two model files, verifying them and importing them. A file is
 * fetched either as a byte range of a remote ZIP through PieceService or as a plain file through
 * DownloadManager, checked against its SHA-256 signature, deleted on request, or imported from a
 * local ZIP. The download state lives in the "download" SharedPreferences and in static flags on
 * SettingsActivity, DownloadState and PieceService. setUp resets those flags and starts StubServer
 * before each test. The helpers pump the main looper while background threads run, so a test can
 * wait for chained steps: a piece finishing, its check, then the next model starting.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import stubserver.StubServer;
import unnamed.ApkSplitEntry;
import unnamed.DownloadFiles;
import unnamed.DownloadState;
import unnamed.EntryDownloadTask;
import unnamed.ModelSources;
import unnamed.ReasonAction;

/** Downloading the models, and importing them from a ZIP archive. */
@RunWith(RobolectricTestRunner.class)
public class ModelDownloadTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // StubServer must be running before any activity is built, because the screens may begin a
        // download as soon as they are set up.
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("download", 0);
        for (File dir : new File[]{app.getFilesDir(), app.getExternalFilesDir(null)}) {
            // Registers free-space stats for both storage roots so that space checks find room for
            // the model files.
            ShadowStatFs.registerStats(dir, 1 << 20, 1 << 20, 1 << 20);
        }
        // These statics survive between tests in the same sandbox, so each is cleared here to stop
        // a test inheriting another's busy or verifying state.
        SettingsActivity.connecting = false;
        SettingsActivity.verifying = false;
        DownloadState.busy = false;
        DownloadState.pendingMessage = null;
        PieceService.currentDownload = null;
        PieceService.currentThread = null;
    }

    @Test
    public void downloadsBothModelsAsArchivePiecesAndVerifiesThem() throws Exception {
        Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("start_download", true)).setup();
        Intent piece = nextPieceService();
        assertEquals("https://models.example/android/hanzap-models.zip", piece.getStringExtra("url"));
        assertEquals(DownloadFiles.baseEntry.fileName, piece.getStringExtra("entry"));
        // While a PieceService piece is running, id holds -2 instead of a DownloadManager id; once
        // both models are done it returns to -1.
        assertEquals(-2L, prefs.getLong("id", -1L));
        runPiece(piece);
        // The screen's refresh sees the piece done, ReasonAction checks it, the next model follows.
        Intent next = nextPieceService();
        assertEquals(DownloadFiles.extendedEntry.fileName, next.getStringExtra("entry"));
        assertTrue(whole(DownloadFiles.baseEntry));
        runPiece(next);
        // The chain ends when the entry key is removed and both the verifying and connecting flags
        // are clear.
        await(() -> !prefs.contains("entry") && !SettingsActivity.verifying && !SettingsActivity.connecting);
        assertTrue(whole(DownloadFiles.extendedEntry));
        assertEquals(-1L, prefs.getLong("id", -1L));
    }

    @Test
    public void pieceDownloadResumesFromTheBytesAlreadyThere() throws Exception {
        ApkSplitEntry entry = DownloadFiles.baseEntry;
        File file = DownloadFiles.modelFile(app, entry);
        file.getParentFile().mkdirs();
        // Writes the first 300001 correct bytes, so the piece has to continue at that offset and
        // still end with a file whose hash matches.
        Files.write(file.toPath(), Arrays.copyOf(content(entry), 300001));
        String source = (String) ModelSources.urlsFor(app, entry).get(0);
        // findPiece returns where the entry's bytes start in the archive and how many there are;
        // the intent below passes the source URL without its '#' fragment, plus those numbers.
        unnamed.PieceRange range = unnamed.ZipArchiveReader.findPiece(source, entry, true);
        runPiece(new Intent(app, PieceService.class).putExtra("url", source.substring(0, source.indexOf('#')))
                .putExtra("start", range.start).putExtra("size", range.size).putExtra("entry", entry.fileName));
        assertTrue(whole(entry));
    }

    @Test
    public void sourcesWithoutTheEntryAreMarkedTriedAndTheNextIsUsed() throws Exception {
        // The property gives two base locations separated by a space; only the second one holds
        // the files.
        System.setProperty(ModelSources.PROPERTY, "https://models.example/none/ https://models.example/android/");
        try {
            SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            ApkSplitEntry entry = DownloadFiles.extendedEntry;
            // Only candidate indexes 0, 1 and 3 are tried here, so index 2 stays free for the
            // fallback later in this test.
            new EntryDownloadTask(Arrays.asList(0, 1, 3), activity, ModelSources.urlsFor(app, entry), entry, true).run();
            shadowOf(Looper.getMainLooper()).idle();
            // 0 (archive) and 1 (plain file) are missing on the first host; 3 is the plain file.
            assertEquals(0b1011, prefs.getInt("tried", 0));
            assertEquals(3, prefs.getInt("url", -1));
            long id = prefs.getLong("id", -1L);
            DownloadManager manager = app.getSystemService(DownloadManager.class);
            assertEquals("https://models.example/android/hanzap-extended.gguf",
                    shadowOf(shadowOf(manager).getRequest(id)).getUri().toString());
            // Paused for more than 30 s: the download is dropped and the untried source 2 is used.
            shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_PAUSED);
            // The first refresh that sees STATUS_PAUSED records when the pause began.
            activity.refreshState();
            assertTrue(prefs.getLong("paused", 0L) > 0L);
            // Moves the recorded pause 31 s into the past, beyond the 30 s limit, so the next
            // refresh gives up on this download.
            prefs.edit().putLong("paused", System.currentTimeMillis() - 31_000L).apply();
            activity.refreshState();
            // No DownloadManager request is left once the paused download is dropped.
            assertEquals(0, shadowOf(manager).getRequestCount());
            Intent piece = nextPieceService();
            assertEquals(entry.fileName, piece.getStringExtra("entry"));
            assertEquals(2, prefs.getInt("url", -1));
        } finally {
            System.clearProperty(ModelSources.PROPERTY);
        }
    }

    @Test
    public void verificationDeletesADamagedFileAndRetriesTheEntry() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ApkSplitEntry entry = DownloadFiles.baseEntry;
        File file = DownloadFiles.modelFile(app, entry);
        file.getParentFile().mkdirs();
        byte[] bytes = content(entry);
        // Flipping one bit keeps the size right but changes the SHA-256, so only the hash check
        // can catch it.
        bytes[5] ^= 1;
        Files.write(file.toPath(), bytes);
        SettingsActivity.verifying = true;
        // While its archive piece is checked, the screen's refresh neither resumes nor restarts it.
        prefs.edit().putLong("id", -2L).putString("entry", entry.fileName).putInt("url", 0)
                .putLong("piece_start", 0L).putLong("piece_size", 1L).apply();
        activity.refreshState();
        // Drains every started service and checks that none of them is PieceService.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertNotEquals(PieceService.class.getName(), started.getComponent().getClassName());
        }
        prefs.edit().putLong("id", 7L).apply();
        // Once the failed check is applied, the damaged file is deleted, the verifying flag is
        // cleared, the entry stays in prefs and a new piece download is started for it.
        new ReasonAction(activity, entry, file, (byte) 2).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertFalse(SettingsActivity.verifying);
        assertEquals(entry.fileName, prefs.getString("entry", null));
        Intent piece = nextPieceService();
        assertEquals(entry.fileName, piece.getStringExtra("entry"));
    }

    @Test
    public void deletesTheExtendedModelAfterConfirmation() throws Exception {
        File extended = DownloadFiles.modelFile(app, DownloadFiles.extendedEntry);
        File base = DownloadFiles.modelFile(app, DownloadFiles.baseEntry);
        extended.getParentFile().mkdirs();
        extended.createNewFile();
        base.createNewFile();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The delete button asks for confirmation first; only the positive button removes the
        // extended model and leaves the base one.
        activity.delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(extended.exists());
        assertTrue(base.exists());
    }

    @Test
    public void importsTheModelsFromAZipArchive() throws Exception {
        // The archive holds only the base model, under a models/ folder.
        File archive = zip(new File(app.getCacheDir(), "models.zip"), content(DownloadFiles.baseEntry));
        // With import_archive and picked set, the activity imports the archive in the intent's
        // data as soon as it is set up.
        Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class).setData(Uri.fromFile(archive))
                .putExtra("import_archive", true).putExtra("picked", true)).setup();
        await(() -> !DownloadState.busy);
        assertTrue(whole(DownloadFiles.baseEntry));
        String message = importMessage();
        // The message may be in either of the app's two languages, so both wordings are accepted.
        assertTrue(message, message.contains("base") || message.contains("базовая"));
    }

    /** The import's status line: still pending, or already shown by the settings screen's refresh. */
    private static String importMessage() {
        // The message stays pending until a refresh shows it; after that it is read from the
        // latest dialog.
        String message = DownloadState.pendingMessage;
        if (message != null) return message;
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void importRefusesAFileWithTheWrongHash() throws Exception {
        byte[] bytes = content(DownloadFiles.baseEntry);
        // The size stays the same but the hash no longer matches the signature.
        bytes[0] ^= 1;
        File archive = zip(new File(app.getCacheDir(), "bad.zip"), bytes);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.importArchive(Uri.fromFile(archive));
        await(() -> !DownloadState.busy);
        File target = DownloadFiles.modelFile(app, DownloadFiles.baseEntry);
        assertFalse(target.exists());
        // A refused import leaves neither the model nor its .part file behind.
        assertFalse(new File(target.getPath() + ".part").exists());
        String message = importMessage();
        assertTrue(message, message.contains("damaged") || message.contains("повреждены"));
    }

    /**
     * The entry is always named after the base model, whatever bytes are passed, so a damaged copy
     * arrives under the expected name.
     */
    private static File zip(File file, byte[] model) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("models/" + DownloadFiles.baseEntry.fileName));
            out.write(model);
            out.closeEntry();
        }
        return file;
    }

    // The stand-in model file as the server makes it: byte (i * 31 + k) & 0xFF at offset i.
    private static byte[] content(ApkSplitEntry entry) {
        // The pattern matches the server's files; for example, base byte 2 is 2*31+1 = 63, and at
        // offset 9 the value 280 becomes 24 after the byte cast.
        int k = DownloadFiles.isBase(entry) ? 1 : 2;
        byte[] bytes = new byte[(int) entry.fileSize];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + k);
        return bytes;
    }

    /**
     * HexFormat.of() produces lowercase hex, so this only matches if entry.signature is lowercase
     * too.
     */
    private boolean whole(ApkSplitEntry entry) throws Exception {
        File file = DownloadFiles.modelFile(app, entry);
        return file.isFile() && HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                .digest(Files.readAllBytes(file.toPath()))).equals(entry.signature);
    }

    private Intent nextPieceService() throws Exception {
        // The one-element array lets the lambda hand back the intent it found.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent intent;
            // Started services that are not PieceService are consumed and thrown away while
            // searching.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (PieceService.class.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    // The system would start the service from the intent the app sent; the piece thread runs over HTTP.
    private static void runPiece(Intent intent) throws Exception {
        // The service runs its piece on PieceService.currentThread, so that thread is joined
        // instead of the looper.
        Robolectric.buildService(PieceService.class, intent).create().startCommand(0, 1);
        Thread thread = PieceService.currentThread;
        thread.join(15000);
        // Fails if the piece is still running after 15 s.
        assertFalse(thread.isAlive());
    }

    private static void await(BooleanSupplier condition) throws Exception {
        // Up to 300 rounds, each advancing the looper by 500 ms and sleeping 20 ms of real time so
        // worker threads can make progress; that is at most 150 s of looper time before the
        // timeout.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
