/*
 * Seeds base-model cache rows with chosen hit counts, places an extended-model file, runs
 * UpgradeJob and waits until it finishes. With 22 lines at 3 hits, 20 are upgraded and a pending
 * job is rescheduled with charging and idle required. A line at 2 hits is skipped, and a line that
 * already has an enhanced row gets no second one. Without the model file, no rows change and
 * nothing is rescheduled.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.DownloadFiles;
import unnamed.RefineDictionary;

/** The upgrade job re-translates frequent base-model lines with the extended model (pddllama stand-in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // EngineServiceTest's sandbox: a JNI library (pddllama) loads in one class loader only
@Config(shadows = EngineServiceTest.ScreenBuffers.class)
public class UpgradeJobTest {
    private Application app;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RefineDictionary.database = null;   // a fresh process: the cache is opened from this app's files
        db = RefineDictionary.typeTwo.openDatabase(app);
    }

    /**
     * storeCached writes the row, and the UPDATE then sets the hit count the test needs.
     */
    private void remember(String zh, String model, int hits) {
        RefineDictionary.typeTwo.storeCached(app, zh, "en", model, "sig", "tr");
        db.execSQL("UPDATE t SET hits=? WHERE zh=? AND model=?", new Object[]{hits, zh, model});
    }

    private long count(String where) {
        // The where clause is joined into the SQL as given, so only the test's literal conditions
        // are passed here.
        return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM t WHERE " + where, null);
    }

    private UpgradeJob run() throws Exception {
        UpgradeJob job = Robolectric.buildService(UpgradeJob.class).create().get();
        // onStartJob must return true, meaning the work goes on off the main thread; the test then
        // waits for jobFinished.
        assertTrue(job.onStartJob(RemoteConfigTest.params(UpgradeJob.JOB_ID)));
        RemoteConfigTest.await(() -> shadowOf(job).getIsJobFinished());
        return job;
    }

    @Test
    public void upgradesOneBatchAndComesBackForTheRest() throws Exception {
        File model = DownloadFiles.resolveModelFile(app, DownloadFiles.EXTENDED_VARIANT);
        model.getParentFile().mkdirs();
        // The test only needs the extended-model file to exist; the second test leaves it out.
        Files.write(model.toPath(), new byte[16]);
        // 22 rows at 3 hits: one run upgrades 20, leaving 2 for the rescheduled run.
        for (int i = 0; i < 22; i++) remember("行" + i, "base", 3);
        remember("二", "base", 2);
        remember("旧", "base", 5);
        remember("旧", "enhanced", 0);
        run();
        assertEquals(20, count("model='enhanced' AND zh LIKE '行%'"));
        assertEquals(0, count("model='enhanced' AND zh='二'"));
        assertEquals(1, count("model='enhanced' AND zh='旧'"));
        // Every upgraded 行 row must have tr equal to zh.
        assertEquals("each line's own text, echoed by the stand-in engine", 0, count("model='enhanced' AND zh LIKE '行%' AND tr<>zh"));
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // The reschedule shows up only after jobFinished, so the test polls for it.
        RemoteConfigTest.await(() -> scheduler.getPendingJob(4242) != null);   // rescheduled after jobFinished
        JobInfo next = scheduler.getPendingJob(4242);
        assertTrue(next.isRequireCharging());
        assertTrue(next.isRequireDeviceIdle());
        assertEquals(UpgradeJob.class.getName(), next.getService().getClassName());
    }

    @Test
    public void withoutTheExtendedModelNothingChanges() throws Exception {
        for (int i = 0; i < 22; i++) remember("行" + i, "base", 3);
        UpgradeJob job = run();
        // Without the model, the job finishes without asking to be rescheduled.
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
        assertEquals(0, count("model='enhanced'"));
        assertNull(app.getSystemService(JobScheduler.class).getPendingJob(4242));
    }
}
