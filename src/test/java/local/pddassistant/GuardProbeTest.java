/*
 * Checks the guard's probe: starting it, the three-line record the service writes to
 * files/guard/probe, and how Guard.getStatus reads that record. The states checked are "pending",
 * "crashed", "none" and a failure outcome. With no native library under the JVM the probe fails,
 * and once it has failed every guarded call returns null or false.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The guard probe service, its record in files/guard/probe and what the guard then refuses. */
@RunWith(RobolectricTestRunner.class)
public class GuardProbeTest {
    private Application app;
    private File probe;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Guard.probeStatus = null;      // a fresh process: no probe outcome remembered yet
        probe = new File(app.getFilesDir(), "guard/probe");
    }

    @Test
    public void probeServiceRecordsTheMissingLibrary() throws Exception {
        // startProbe sets the status to "pending" and asks for GuardProbeService. Robolectric only
        // records that intent, so the test builds and starts the service itself from it.
        Guard.instance.startProbe(app);
        assertEquals("pending", Guard.getStatus(app));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GuardProbeService.class.getName(), started.getComponent().getClassName());
        ServiceController<GuardProbeService> controller = Robolectric.buildService(GuardProbeService.class, started);
        controller.create().startCommand(0, 1);
        // Polls up to 200 times at 25 ms, about 5 s, until the record has all three lines, so the
        // service has time to finish writing.
        for (int i = 0; i < 200 && Files.readAllLines(probe.toPath()).size() < 3; i++) Thread.sleep(25);
        List<String> lines = Files.readAllLines(probe.toPath(), StandardCharsets.UTF_8);
        // Line one ties the record to this install; line three holds the outcome, here the failed
        // native library load.
        assertEquals(Guard.installTime(app), lines.get(0));
        assertEquals("fail UnsatisfiedLinkError", lines.get(2));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertEquals("fail UnsatisfiedLinkError", Guard.getStatus(app));
        // With no "ok" probe every guarded operation refuses.
        assertFalse(Guard.instance.isReady(app));
        // The inputs are arbitrary zero-filled buffers; the guard refuses before it looks at them.
        assertNull(Guard.instance.decrypt(app, new byte[120]));
        assertFalse(Guard.instance.verifySignature(app, "signkey.hzs", new byte[]{1}, new byte[64]));
        assertNull(Guard.instance.loadKey(app));
    }

    @Test
    public void probeRecordStates() throws Exception {
        probe.getParentFile().mkdirs();
        // A record of another install counts as none, and a new probe is started.
        Files.write(probe.toPath(), "1\n2\nok\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("none", Guard.getStatus(app));
        assertFalse(Guard.instance.isReady(app));
        assertEquals(GuardProbeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A probe started 90 s ago with no outcome has crashed; a started probe is not restarted.
        String stamp = Guard.installTime(app);
        // Here the start time is 90 000 ms, or 90 s, in the past and no outcome has been written,
        // which reads as "crashed". The same record stamped now reads as "pending", so the cut-off
        // lies somewhere between 0 and 90 s.
        Files.write(probe.toPath(), (stamp + "\n" + (System.currentTimeMillis() - 90000) + "\n").getBytes(StandardCharsets.UTF_8));
        assertEquals("crashed", Guard.getStatus(app));
        Guard.instance.startProbe(app);
        assertNull(shadowOf(app).getNextStartedService());
        Files.write(probe.toPath(), (stamp + "\n" + System.currentTimeMillis() + "\n").getBytes(StandardCharsets.UTF_8));
        assertEquals("pending", Guard.getStatus(app));
        // A start time that does not parse as a number makes the record count as none.
        Files.write(probe.toPath(), (stamp + "\nx\n").getBytes(StandardCharsets.UTF_8));
        assertEquals("none", Guard.getStatus(app));
    }
}
