/*
 * Runs a scheduled background job: onStartJob hands the parameters to a BackgroundTask on a new
 * thread and returns at once.
 */
package local.pddassistant;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.BackgroundTask;

public final class ConfigJob extends JobService {
    public static final int MODE;

    static {
        MODE = 0;
    }

    // Работа идёт в отдельном потоке, поэтому задача остаётся активной
    @Override
    public final boolean onStartJob(final JobParameters params) {
        new Thread(new BackgroundTask(this, params, (byte) 0)).start();
        return true;
    }

    @Override
    public final boolean onStopJob(final JobParameters params) {
        // Returning true asks the scheduler to reschedule the job if it is stopped before
        // finishing.
        return true;
    }
}
