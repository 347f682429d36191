/*
 * Runs a single export end to end. The export folder is emptied first, so earlier exports are
 * removed. The file name is built from a mode prefix and the current date, and the chosen exporter
 * writes the file. Any exception becomes a FailureResult, so the completion task is always posted
 * with the file and name, carrying -1 on failure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import local.pddassistant.ExportProvider;
import local.pddassistant.TechActivity;

/**
 * Clears the export directory and writes either the frequent words or the
 * phrases to a dated TSV file, then posts the result to the main thread.
 */
public final class ExportPhrasesTask implements Runnable {
    public final TechActivity activity;
    public final boolean frequentOnly;

    public ExportPhrasesTask(TechActivity activity, boolean frequentOnly) {
        this.activity = activity;
        this.frequentOnly = frequentOnly;
    }

    @Override
    public final void run() {
        TechActivity activity = this.activity;
        boolean frequentOnly = this.frequentOnly;
        int mode = TechActivity.mode;
        int i = ExportProvider.NO_FLAGS;
        File dir = ExportFiles.exportDir(activity);
        {
            // listFiles returns null when the folder is missing or unreadable. Failed deletes,
            // such as one on a non-empty subfolder, are ignored.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }

        // The date uses pattern yyyyMMdd with Locale.US, so the name always has eight ASCII digits
        // between the prefix and .tsv.
        String name = SchemaBuilder.join(frequentOnly ? "hanzap-frequent-" : "hanzap-phrases-", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), ".tsv");
        File outFile = new File(dir, name);
        Object r;
        try {
            r = frequentOnly ? PayloadBuilder.exportFrequent(activity, outFile) : RefineDictionary.typeTwo.exportTsv(activity, outFile);
        } catch (Throwable e) {
            r = new FailureResult(e);
        }

        {
            Throwable th = ResultUnwrapper.errorOf(r);
            if (th != null) {
                Context appContext = Diagnostics.appContext;
                String msg = "файл строк не записан";
                Diagnostics.writeEntry('W', "PDDS", msg, th);
                Log.w("PDDS", msg, th);
                Log.w("PDDS", msg, th);
            }
        }
        // On success the exporter's result must be a Number; otherwise this cast throws
        // ClassCastException.
        Number count = (Number) (r instanceof FailureResult ? Integer.valueOf(-1) : r);
        int i4 = count.intValue();
        activity.mainHandler.post(new ExportDoneTask(activity, i4, frequentOnly, outFile, name));
    }
}
