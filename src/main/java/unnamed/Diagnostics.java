/*
 * Mirrors log calls into a diagnostic file when diagnostics are switched on in preferences, and
 * reads those files back as one string. Every file-writing path goes through writeEntry, which
 * needs appContext to be set and isDiagEnabled to return true, builds the timestamped line on the
 * caller's thread and queues the file write on the writer thread. isDiagEnabled caches the
 * preference values in diagEnabled and screenTextEnabled. readDiagLog first waits on the writer,
 * so entries queued before the call are handled before the files are read.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Diagnostics {
    /**
     * One worker thread, so queued writes run one at a time in the order they were submitted.
     */
    public static final ExecutorService writer = Executors.newSingleThreadExecutor(new NamedDaemonThreadFactory((byte) 0));
    /**
     * SimpleDateFormat is not thread-safe, which is why writeEntry formats inside a lock on this
     * object.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT);
    /**
     * Its value is placed between the timestamp and the level in every file line.
     */
    public static final BooleanProvider logSink;
    /**
     * Until this is set, writeEntry writes nothing and logIfEnabled only logs to logcat.
     */
    public static volatile Context appContext;
    // The same application context under the name some callers read.
    public static volatile Context context;
    /**
     * These three fields are the cache filled by isDiagEnabled.
     */
    public static volatile boolean diagEnabled;
    public static volatile long lastCheck;
    public static volatile boolean screenTextEnabled;

    static {
        ConfigSupplier initializer = new ConfigSupplier((byte) 0);
        logSink = new BooleanProvider(initializer);
    }

    // Names callers use for the methods below.
    public static int log(String str, String str2) { return logInfo(str, str2); }
    public static int logI(String str, String str2) { return logInfo(str, str2); }
    public static int info(String str, String str2) { return logInfo(str, str2); }
    public static void log(char c, String str, String str2, Throwable th) { writeEntry(c, str, str2, th); }
    public static void report(char c, String str, String str2, Throwable th) { writeEntry(c, str, str2, th); }
    public static void recordException(char c, String str, String str2, Throwable th) { writeEntry(c, str, str2, th); }
    public static void storeError(char c, String str, String str2, Throwable th) { writeEntry(c, str, str2, th); }

    public static int debug(String str, String str2) {
        writeEntry('D', str, str2, null);
        return Log.d(str, str2);
    }

    public static int logInfo(String str, String str2) {
        writeEntry('I', str, str2, null);
        return Log.i(str, str2);
    }

    // Re-reads the diagnostic settings at most every three seconds.
    public static boolean isDiagEnabled(Context context) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        // lastCheck starts at 0, so the first call refreshes unless under 3000 ms have passed
        // since boot; a gap of exactly 3000 ms keeps the cached values.
        if (jElapsedRealtime - lastCheck > 3000) {
            // Only the exact string "1" turns diagnostics on; any other stored value turns them
            // off.
            diagEnabled = ObjectUtils.areEqual(PrefsStore.readPref(context, "diag_enabled"), "1");
            // Screen text can only be on while diagnostics are on.
            screenTextEnabled = diagEnabled && ObjectUtils.areEqual(PrefsStore.readPref(context, "diag_screen_text"), "1");
            lastCheck = jElapsedRealtime;
        }
        return diagEnabled;
    }

    public static File diagFile(Context context) {
        return new File(context.getFilesDir(), "diag.1.txt");
    }

    public static String readDiagLog(Context context) {
        try {
            // The task runs after every write queued before it, so waiting for it flushes earlier
            // entries; any failure or interruption is ignored and reading goes ahead.
            writer.submit(new FrameTask((byte) 1)).get();
        } catch (Throwable unused) {
        }
        // diag.1.txt comes before diag.txt in the joined result, and files that do not exist are
        // dropped.
        Iterable files = ArrayUtils.asList(new File[]{diagFile(context), new File(context.getFilesDir(), "diag.txt")});
        ArrayList existing = new ArrayList();
        for (Object file : files) {
            if (((File) file).exists()) {
                existing.add(file);
            }
        }
        return CollectionUtils.joinToString(existing, "", new DispatchFunction2((byte) 1), 30);
    }

    /**
     * File entries here need both diagnostics and screen text on, and writeEntry checks
     * diagnostics again; logcat output happens in every case.
     */
    public static void logIfEnabled(String str, String str2) {
        Context context = appContext;
        if (context != null && isDiagEnabled(context) && screenTextEnabled) {
            writeEntry('I', str, str2, null);
        }
        Log.i(str, str2);
    }

    /**
     * Does nothing without a context or with diagnostics off; otherwise formats one line and
     * queues it.
     */
    public static void writeEntry(char c, String str, String str2, Throwable th) {
        Context context = appContext;
        if (context == null || !isDiagEnabled(context)) {
            return;
        }
        String strD = "";
        // The exception summary is appended straight after the message with no separator, so
        // "failed" with IOException("x") gives "failedIOException: x"; a null message appears as
        // "null".
        if (th != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(th.getClass().getSimpleName());
            sb.append(": ");
            sb.append(th.getMessage());
            strD = sb.toString();
        }
        SimpleDateFormat simpleDateFormat = timestampFormat;
        String strFormat;
        synchronized (simpleDateFormat) {
            strFormat = simpleDateFormat.format(new Date());
        }
        // Example shape: timestamp, space, logSink value, space, then "I/Tag: message" and a
        // newline.
        String str3 = strFormat + " " + ((String) logSink.get()) + " " + c + "/" + str + ": " + str2 + strD + "\n";
        // The context read at the start is passed along, so a later change to appContext does not
        // affect this write.
        writer.execute(new BackgroundTask2(context, str3, (byte) 0));
    }
}
