/*
 * Robolectric tests for a content provider that serves the downloaded models as a ZIP built on the
 * fly, the installed APK under apk/<n>, and the foreground ModelShareService that stays up while
 * such a file is open. The provider's file descriptor comes from
 * StorageManager.openProxyFileDescriptor, which ProxyBridge replaces by reading the whole virtual
 * file through the app's callback into a temporary file. That makes the resolver's streams
 * ordinary files the tests can unzip. setUp clears ApkPartZipper's static cache so no archive or
 * open-file count carries over between tests.
 */
package local.pddassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApkPartZipper;
import unnamed.ApkSplitEntry;
import unnamed.DownloadFiles;

/** Sharing the models as a virtual zip, and the provider's apk/<n>. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModelShareTest.ProxyBridge.class)
public class ModelShareTest {
    /**
     * The system's side of StorageManager.openProxyFileDescriptor (a FUSE bridge on a device, absent
     * in the host): reads the whole virtual file through the app's callback into a file.
     */
    @Implements(StorageManager.class)
    public static class ProxyBridge {
        @Implementation
        protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback, Handler handler)
                throws Exception {
            // The copy goes to the cache directory and is opened in the mode the caller asked for.
            File copy = File.createTempFile("proxy", ".bin", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[100_000];
                // Reads at most 100000 bytes per call at the current offset; for example, a
                // 250000-byte file is read as 100000, 100000 and 50000.
                for (long at = 0, size = callback.onGetSize(); at < size; ) {
                    int read = callback.onRead(at, (int) Math.min(buffer.length, size - at), buffer);
                    out.write(buffer, 0, read);
                    at += read;
                }
            }
            // The callback is released once the copy is complete, so the app sees the virtual file
            // closed before the test reads it.
            callback.onRelease();
            return ParcelFileDescriptor.open(copy, mode);
        }
    }

    /**
     * The provider path that serves both models in one archive.
     */
    private static final Uri MODELS = Uri.parse("content://com.hanzap.app.models/hanzap-models.zip");
    private Application app;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        ApkPartZipper.cachedZip = null;
        ApkPartZipper.cachedFileCount = 0;
    }

    @Test
    public void sharesTheModelsAsAZipWithTheirLicences() throws Exception {
        // Both models are written with the byte pattern used by ModelDownloadTest's content, with
        // k values of 1 and 2.
        byte[] base = place(DownloadFiles.baseEntry, 1);
        byte[] extended = place(DownloadFiles.extendedEntry, 2);
        ModelExchangeActivity activity = Robolectric.buildActivity(ModelExchangeActivity.class).setup().get();
        activity.shareModels.performClick();
        // Two models: the user picks "Both models".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent chooser = null;
        // The chooser may only be started after background work, so the test polls up to 200
        // times, advancing the looper 100 ms and sleeping 20 ms each time.
        for (int i = 0; i < 200 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser == null) Thread.sleep(20);
        }
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(MODELS, uri);
        // Sharing also starts ModelShareService, which keeps the provider available while the
        // receiving app reads.
        assertEquals(ModelShareService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(resolver.openInputStream(uri))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) entries.put(entry.getName(), zip.readAllBytes());
        }
        // The expected order is the licence texts, then the file list, then the base model and the
        // extended model.
        assertEquals("[LICENSE-Apache-2.0.txt, MODEL-LICENSE-Hanzap-en.md, MODEL-LICENSE-Hanzap-ru.md, models-files.txt, "
                + "hanzap-base.zip, hanzap-extended.gguf]", entries.keySet().toString());
        assertArrayEquals(base, entries.get("hanzap-base.zip"));
        assertArrayEquals(extended, entries.get("hanzap-extended.gguf"));
        // The Apache licence entry must match the host's system copy byte for byte, so the test
        // needs that file to be present.
        assertArrayEquals(Files.readAllBytes(Paths.get("/usr/share/common-licenses/Apache-2.0")),
                entries.get("LICENSE-Apache-2.0.txt"));
        // With a null projection, column 0 is the display name and column 1 the size; the size is
        // larger than the two models together because the archive also holds licences and ZIP
        // headers.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("hanzap-models.zip", cursor.getString(0));
            assertTrue(cursor.getLong(1) > base.length + extended.length);
        }
    }

    @Test
    public void theBaseArchiveHoldsOnlyTheBaseModelAndOnlyReadsAreServed() throws Exception {
        place(DownloadFiles.baseEntry, 1);
        place(DownloadFiles.extendedEntry, 2);
        Uri baseArchive = Uri.parse("content://com.hanzap.app.models/hanzap-models-base.zip");
        try (ZipInputStream zip = new ZipInputStream(resolver.openInputStream(baseArchive))) {
            StringBuilder names = new StringBuilder();
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) names.append(entry.getName()).append(' ');
            assertTrue(names.toString(), names.toString().contains("hanzap-base.zip"));
            assertFalse(names.toString(), names.toString().contains("hanzap-extended.gguf"));
        }
        // Only reads are served: opening in "rw" mode throws SecurityException.
        assertThrows(SecurityException.class, () -> resolver.openFileDescriptor(MODELS, "rw"));
        // An unknown path prefix is not found, and neither is apk/5, even though apk/0 resolves
        // below.
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(
                Uri.parse("content://com.hanzap.app.models/x/hanzap-models.zip")));
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(
                Uri.parse("content://com.hanzap.app.models/apk/5")));
        // apk/<n>: the installed APK under the app's name (ShareSendTest shares it).
        Uri apk = Uri.parse("content://com.hanzap.app.models/apk/0");
        assertEquals("application/vnd.android.package-archive", resolver.getType(apk));
        try (Cursor cursor = resolver.query(apk, new String[]{OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            cursor.moveToFirst();
            // The reported size is the length of the installed APK file named by sourceDir.
            assertEquals(new File(app.getApplicationInfo().sourceDir).length(), cursor.getLong(0));
            assertTrue(cursor.getString(1), cursor.getString(1).matches("Hanzap-.*\\.apk"));
        }
    }

    @Test
    public void theShareServiceStaysWhileAnArchiveIsOpenThenStops() {
        ServiceController<ModelShareService> controller = Robolectric.buildService(ModelShareService.class).create().startCommand(0, 1);
        ModelShareService service = controller.get();
        // The service goes into the foreground with notification id 42 as soon as it is started.
        assertEquals(42, shadowOf(service).getLastForegroundNotificationId());
        // The start time is set 301 s in the past and cachedCrcTime is cleared, so the test
        // expects cachedFileCount alone to decide: 1 keeps the service running through a 16 s
        // idle, and 0 lets it stop itself within the next one.
        service.startTime = System.currentTimeMillis() - 301_000L;
        ApkPartZipper.cachedCrcTime = 0L;
        ApkPartZipper.cachedFileCount = 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertFalse(shadowOf(service).isStoppedBySelf());
        ApkPartZipper.cachedFileCount = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Writes the model file with byte (i * 31 + k) & 0xFF at offset i and returns those bytes, so
     * the served archive can be compared with them.
     */
    private byte[] place(ApkSplitEntry entry, int k) throws Exception {
        byte[] bytes = new byte[(int) entry.fileSize];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + k);
        File file = DownloadFiles.modelFile(app, entry);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return bytes;
    }
}
