/*
 * Exercises the daily remote-config path: ConfigJob stopping at the guard once the grace period
 * after the version's first sighting is over, refreshConfig not asking the guard within that
 * period, loadConfig refusing signed and encoded files that fail their checks, and
 * BinaryRecordParser on a full record and on broken ones. setUp clears the remembered probe
 * outcome and the cached config so each test starts as a fresh process would. Outcomes are judged
 * from PDDC log lines, from which files exist afterwards and from the loaded snapshot's fields.
 */
package local.pddassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.BinaryRecordParser;
import unnamed.CacheVersionService;
import unnamed.ConfigLoader;
import unnamed.ConfigSnapshot;
import unnamed.ParsedRecord;
import unnamed.PrefsStore;

/** The daily remote-config job, its grace period, the guard it waits for and the record rules. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /**
     * One day in milliseconds; the grace test adds eight of them to the recorded first-seen value.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Guard.probeStatus = null;      // a fresh process: no probe outcome remembered yet
        ConfigLoader.cachedConfig = null;
    }

    /**
     * Builds JobParameters with only the job id filled; every other argument is null, zero or
     * false.
     */
    static JobParameters params(int id) {
        return new JobParameters(null, null, id, null, null, null, 0, false, false, false, null, null, null);
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 sleeps of 25 ms, about five seconds; unlike PictureTranslationTest.await it
        // idles no looper and only polls.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(25);
        assertTrue("timed out", done.getAsBoolean());
    }

    private static boolean logged(String part) {
        return ShadowLog.getLogsForTag("PDDC").stream().anyMatch(l -> l.msg.contains(part));
    }

    @Test
    public void configJobStopsAtTheGuardAfterTheGracePeriod() throws Exception {
        // The version was first seen (as MainActivity records it) and the app's clock is now 8 days on.
        long first = CacheVersionService.BYTE_THREE.getVersionCode(app);
        PrefsStore.writePref(app, "trial_seen", String.valueOf(first + 8 * DAY));
        ConfigJob job = Robolectric.buildService(ConfigJob.class).create().get();
        // true means the job goes on working after onStartJob returns, so the test waits for it to
        // report finished.
        assertTrue(job.onStartJob(params(4243)));
        await(() -> shadowOf(job).getIsJobFinished());
        // Ending at the guard asks for no reschedule even though nothing was fetched.
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
        // No native guard library here: nothing is fetched or saved.
        assertTrue(logged("vendor_guard не готова"));
        assertFalse(new File(app.getFilesDir(), "config.signed").exists());
        assertFalse(new File(app.getFilesDir(), "config.txt").exists());
        // With no config files saved, the loaded snapshot keeps issuedAt at 0.
        assertEquals(0L, ConfigLoader.loadConfig(app).issuedAt);
    }

    @Test
    public void withinTheGracePeriodTheGuardIsNotAsked() {
        // No trial_seen is written in this test; the log line shows the grace period still
        // applies.
        ConfigLoader.refreshConfig(app);
        assertTrue(logged("настройки пока не проверяю"));
        assertFalse(logged("vendor_guard"));
        // No probe file and no started service show the guard was never reached.
        assertFalse(new File(app.getFilesDir(), "guard/probe").exists());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void loadConfigTakesNoFileThatFailsItsChecks() throws Exception {
        // A payload that would set issued, paid and min version if accepted; loadConfig must leave
        // every field at its default because the signature does not match it.
        String payload = "{\"issued\":\"2026-12-01T00:00:00Z\",\"paid\":true,\"min_version_android\":99}";
        String signed = "{\"payload\":\"" + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                + "\",\"sig\":\"" + Base64.encodeToString(new byte[64], Base64.NO_WRAP) + "\"}";
        Files.write(new File(app.getFilesDir(), "config.signed").toPath(), signed.getBytes(StandardCharsets.UTF_8));
        // config.txt holds Base64 that decodes to bytes with no valid record in them.
        Files.write(new File(app.getFilesDir(), "config.txt").toPath(),
                Base64.encodeToString(new byte[120], Base64.NO_WRAP).getBytes(StandardCharsets.US_ASCII));
        ConfigSnapshot snapshot = ConfigLoader.loadConfig(app);
        assertEquals(0L, snapshot.issuedAt);
        assertEquals(0, snapshot.minVersionCode);
        assertFalse(snapshot.limited);
        // Unsigned or unopened records never reach the parsers; broken wrappers throw.
        assertNull(ConfigLoader.parseSignedConfig(app, signed.getBytes(StandardCharsets.UTF_8)));
        // Without a payload field the wrapper itself is broken, so JSONException escapes instead
        // of a null result.
        assertThrows(JSONException.class, () -> ConfigLoader.parseSignedConfig(app, "{\"sig\":\"\"}".getBytes(StandardCharsets.UTF_8)));
        assertNull(ConfigLoader.parseConfig(app, "not base64!"));
        // Well-formed Base64 with the wrong content still yields null rather than a record.
        assertNull(ConfigLoader.parseConfig(app, java.util.Base64.getEncoder().encodeToString(new byte[92])));
    }

    /**
     * Lets a record be written as ints up to 0xff; each one is narrowed to a byte.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    @Test
    public void binaryRecordFieldsAreDecoded() throws Exception {
        // A format byte followed by tag, length and value groups; tag 2 appears twice, the second
        // time at the very end.
        ParsedRecord r = BinaryRecordParser.parse(bytes(1,
                1, 4, 0x65, 0x10, 0x20, 0x30,
                2, 1, 3,
                3, 1, 5,
                4, 4, 0, 0, 0, 0,
                5, 2, 0x01, 0x02,
                7, 5, 4, 0x66, 0, 0, 1,
                8, 1, 1,
                9, 20, 0, 0, 0, 7, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0xab, 0x01,
                16, 6, 127, 0, 0, 1, 0x1f, 0x90,
                17, 18, 0, 1, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 3, 0x01, 0xbb,
                0x20, 2, 9, 9,
                2, 1, 2));
        assertEquals(0x65102030L, r.issuedSeconds);
        assertFalse(r.paid);                 // the last tag 2 wins, and only its low bit counts
        assertEquals(5, r.freePerDay);
        assertEquals(0L, r.trialEndSeconds);
        assertEquals(258, r.minVersion);
        assertEquals(Integer.valueOf(4), r.label);
        assertEquals(Long.valueOf(0x66000001L), r.deadlineSeconds);
        assertTrue(r.askRating);
        assertEquals(7L, r.stamp);
        assertEquals("ababababababababababababababab01", r.extra);
        // Addresses keep their order in the record; the IPv6 one is bracketed before its port.
        assertArrayEquals(new Object[]{"127.0.0.1:8080", "[1:0:0:2::3]:443"}, r.addresses.toArray());
        assertNull(BinaryRecordParser.parse(bytes(1, 1, 4, 0, 0, 0, 1, 7, 1, 2)).deadlineSeconds);
    }

    @Test
    public void brokenBinaryRecordsAreRejected() {
        // Each record below differs from a valid one by the single defect named beside it; an
        // empty array is included too.
        byte[][] bad = {
                bytes(2, 1, 4, 0, 0, 0, 1),              // wrong format byte
                bytes(1, 1, 4, 0, 0, 0, 1, 3),           // tag without length
                bytes(1, 1, 4, 0, 0, 0),                 // value past the end
                bytes(1, 1, 4, 0, 0, 0, 1, 5, 3, 0, 1, 2), // fixed-length tag with another length
                bytes(1, 1, 4, 0, 0, 0, 1, 0x80, 0),     // unknown mandatory tag
                bytes(1, 1, 4, 0, 0, 0, 1, 7, 0),        // empty notice
                bytes(1, 2, 1, 1),                       // no issued
                bytes(),
        };
        // Each must raise IOException; none may come back as a partly filled record.
        for (byte[] record : bad) assertThrows(IOException.class, () -> BinaryRecordParser.parse(record));
    }
}
