/*
 * Runs one of three jobs chosen by taskId, with payload and context fixed at construction. Job 0
 * appends the payload to diag.txt in the app's files directory and rotates the file when it grows
 * too large. Job 1 opens a translator for the primary language, waits for its draft model to
 * finish, and records the outcome in preferences. Any other id reports a "fail" analytics event
 * carrying the payload.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeoutException;

public final class BackgroundTask2 implements Runnable {
    public final byte taskId;
    public final Context context;
    public final String payload;

    public BackgroundTask2(Context context, String str, byte b) {
        this.taskId = b;
        this.context = context;
        this.payload = str;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.taskId) {
            case 0:
                String str = this.payload;
                Context context2 = Diagnostics.appContext;
                FileOutputStream fileOutputStream;
                try {
                    File file = new File(context.getFilesDir(), "diag.txt");
                    // Rotation: past 307200 bytes (300 × 1024), the file from Diagnostics.diagFile
                    // is deleted and diag.txt is renamed onto its path. The File object still
                    // names diag.txt, so the append below starts a fresh file.
                    if (file.length() > 307200) {
                        Diagnostics.diagFile(context).delete();
                        file.renameTo(Diagnostics.diagFile(context));
                    }
                    fileOutputStream = new FileOutputStream(file, true);
                } catch (Throwable unused) {
                    return;
                }
                try {
                    // The text is written as given, with no separator added, so each payload must
                    // end with its own line break if entries are to stay apart.
                    byte[] bytes = str.getBytes(TextEncoding.CHARSET);
                    fileOutputStream.write(bytes);
                } catch (Throwable th) {
                    // Close the stream, keeping the write failure as the primary error
                    try {
                        // Write failures also end the job quietly once the stream is closed.
                        Closeables.closeFinally(fileOutputStream, th);
                    } catch (Throwable ignored) {
                    }
                    return;
                }
                try {
                    fileOutputStream.close();
                } catch (Throwable ignored) {
                }
                return;
            case 1:
                // The language recorded as draft_ok_lang when the check succeeds.
                String str2 = this.payload;
                String failState = "fail";
                boolean inProgress = DraftStore.inProgress;
                Object result;
                try {
                    // Services is set up lazily under its lock before the translator is created,
                    // because DraftStore.create relies on it.
                    synchronized (Services.lock) {
                        if (Services.instance == null) {
                            synchronized (Services.lock) {
                                Dispatcher dispatcher = Executor2.INSTANCE;
                                Services.init(context);
                            }
                        }
                    }
                    // Built for the language in the "primary" preference; the finally block closes
                    // it on every path, including timeouts and errors.
                    TranslatorImpl create = DraftStore.create(LanguagePrefs.get(context, "primary"));
                    try {
                        final ModelDownloadOptions ocrResult = new ModelDownloadOptions();
                        Dispatcher2 dispatcher2 = Dispatcher2.INSTANCE;
                        // The handler, run through Dispatcher2 once the translator's task f
                        // reports, is tied to pendingTask, and pendingTask is what the waits below
                        // block on.
                        DictionarySuggestionHelper completionHandler = new DictionarySuggestionHelper(create, ocrResult, (byte) 19);
                        OcrResult sourceTask = create.f;
                        OcrResult pendingTask = new OcrResult();
                        ExecutorListenerAdapter executorListenerAdapter = new ExecutorListenerAdapter(dispatcher2, completionHandler, pendingTask, (byte) 0);
                        sourceTask.listeners.add(executorListenerAdapter);
                        // The listener is added before flush so that a completion raised by flush
                        // is not missed.
                        sourceTask.flush();
                        try {
                            // await can throw TimeoutException without declaring it
                            if (false) {
                                throw (TimeoutException) null;
                            }
                            // First wait is short (30). If it times out, the draft is treated as
                            // still downloading, "fail" is stored provisionally when no draft
                            // exists yet, and a second wait of 600 follows.
                            result = (Void) FutureUtil.await(pendingTask, 30L);
                        } catch (TimeoutException unused2) {
                            Context context3 = Diagnostics.appContext;
                            Diagnostics.logInfo("PDDE", "черновик ещё качается, жду");
                            if (DraftStore.find(context) == null) {
                                PrefsStore.writePref(context, "draft_state", "fail");
                            }
                            result = (Void) FutureUtil.await(pendingTask, 600L);
                        }
                    } finally {
                        create.close();
                    }
                } catch (Throwable th2) {
                    // Any throwable, including a second timeout or a failure to create the
                    // translator, becomes a FailureResult2, so the code below always records an
                    // outcome.
                    result = new FailureResult2(th2);
                }
                // A failure is logged twice, to the Diagnostics file and to logcat, with its class
                // name and message.
                Throwable errorOf = ResultUnwrapper.errorOf(result);
                if (errorOf != null) {
                    Context context4 = Diagnostics.appContext;
                    String str3 = "проверка черновика: " + errorOf.getClass().getSimpleName() + ": " + errorOf.getMessage();
                    Diagnostics.writeEntry('W', "PDDE", str3, errorOf);
                    Log.w("PDDE", str3, errorOf);
                }
                boolean z = result instanceof FailureResult2;
                // This overwrites the provisional "fail" from the timeout path: success clears
                // draft_state to "", and failure leaves "fail".
                PrefsStore.writePref(context, "draft_state", !z ? "" : failState);
                if (!z) {
                    PrefsStore.writePref(context, "draft_ok_lang", str2);
                }
                Context context5 = Diagnostics.appContext;
                Diagnostics.logInfo("PDDE", "черновик ".concat(!z ? "" : ""));
                // The in-progress flag is cleared on every outcome, after the preferences are
                // written.
                DraftStore.inProgress = false;
                return;
            default:
                AnalyticsTracker.track(context, "fail", this.payload);
                return;
        }
    }
}
