/*
 * Background re-translation ("upgrade"), job 4242, run by JobScheduler while the phone charges
 * and is idle, in its own ":upgrade" process. Each run takes the lines that the base model
 * translated and that were seen most often (hits of 3 or more, with no extended translation
 * yet), translates them again with the extended model and stores the results in the refine
 * cache. BackgroundTask's default branch runs upgradeBatch on a thread and reschedules the job
 * while batches remain.
 */
package local.pddassistant;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

import unnamed.BackgroundTask;
import unnamed.Diagnostics;
import unnamed.DownloadFiles;
import unnamed.LoadResult;
import unnamed.PromoTextFormatter;
import unnamed.RefineDictionary;

public final class UpgradeJob extends JobService {
    public static final int jobId = 4242;
    public static final int JOB_ID = jobId;
    public static final int ZERO = 0;

    /** Lines translated again per run. */
    public static final int BATCH = 20;
    /** A base translation must have been read this many times before it is upgraded. */
    public static final int MIN_HITS = 3;

    /** Set by onStopJob; the batch stops before its next line and jobFinished is skipped. */
    public volatile boolean cancelled;

    @Override
    public final boolean onStartJob(JobParameters params) {
        cancelled = false;
        new Thread(new BackgroundTask(this, params, (byte) 9), "upgrade").start();
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        cancelled = true;
        Llm.instance.cancel();
        return true;
    }

    /**
     * Translates one batch. Returns true when more lines wait for the next run, false when
     * nothing is left or the extended model cannot run.
     */
    public final Boolean upgradeBatch() {
        Context context = this;
        File model = DownloadFiles.resolveModelFile(context, DownloadFiles.EXTENDED_VARIANT);
        if (!model.exists()) {
            return Boolean.FALSE;
        }
        RefineDictionary dictionary = RefineDictionary.typeTwo;
        SQLiteDatabase db = dictionary.openDatabase(context);
        if (db == null) {
            return Boolean.FALSE;
        }
        ArrayList<String[]> lines = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT b.zh, b.lang FROM t b WHERE b.model='base' AND b.hits>=? "
                + "AND NOT EXISTS (SELECT 1 FROM t e WHERE e.zh=b.zh AND e.lang=b.lang AND e.model='enhanced') "
                + "ORDER BY b.hits DESC, b.used DESC LIMIT ?",
                new String[]{String.valueOf(MIN_HITS), String.valueOf(BATCH + 1)});
        try {
            while (cursor.moveToNext()) {
                lines.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        } finally {
            cursor.close();
        }
        if (lines.isEmpty()) {
            return Boolean.FALSE;
        }
        Llm engine = Llm.instance;
        if (!engine.initModel(context, model.getPath())) {
            Diagnostics.logInfo("PDDU", "фоновое улучшение: модель не загрузилась");
            return Boolean.FALSE;
        }
        engine.clearCancel();
        int done = 0;
        for (int i = 0; i < lines.size() && i < BATCH; i++) {
            if (cancelled) {
                return Boolean.FALSE;
            }
            String zh = lines.get(i)[0];
            String lang = lines.get(i)[1];
            String prompt = PromoTextFormatter.formatLabeledText(zh, lang);
            String signature = RefineDictionary.computeSignature(model, prompt);
            LoadResult result = engine.translate(prompt, zh);
            if (result == null || result.truncated || cancelled) {
                continue;
            }
            dictionary.storeCached(context, zh, lang, "enhanced", signature, result.text);
            done++;
        }
        Diagnostics.logInfo("PDDU", "фоновое улучшение: строк " + done);
        return Boolean.valueOf(lines.size() > BATCH && done > 0 && !cancelled);
    }
}
