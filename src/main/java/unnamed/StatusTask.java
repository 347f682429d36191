/*
 * Runnable that does one of two jobs, chosen by the constructor used. Kind 0 writes a row mark
 * through PayloadBuilder for a context, a string and a flag, and only logs a warning if that
 * fails. Kind 1 shows a sent or not-sent status on a feedback screen in the UI language. first,
 * second and flag hold that job's inputs, so their runtime types depend on kind.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class StatusTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Kind 0: first is the Context, second the string passed to writeRowMark, and flag is passed
     * through.
     */
    public StatusTask(Context context, String str, boolean z) {
        this.kind = (byte) 0;
        this.first = context;
        this.second = str;
        this.flag = z;
    }

    /**
     * Kind 1: first is the screen, second the holder whose context picks the language, and flag
     * tells whether sending succeeded.
     */
    public StatusTask(FeedbackScreen screen, boolean z, ContextHolder holder) {
        this.kind = (byte) 1;
        this.first = screen;
        this.flag = z;
        this.second = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context holderContext;
        String message;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                String str = (String) this.second;
                boolean z = this.flag;
                nv pattern = PayloadBuilder.PATTERN;
                Object result;
                // Success and failure are folded into one result, either w40.a or a FailureResult2
                // holding the throwable. exceptionOf then recovers the throwable, so a failed
                // write is logged and never propagated to the thread.
                try {
                    // A null context throws here, inside the try, so it is recorded as a failure
                    // like any other.
                    context.getClass();
                    PayloadBuilder.writeRowMark(context, str, z);
                    result = w40.a;
                } catch (Throwable th) {
                    result = new FailureResult2(th);
                }
                Throwable th2 = ResultUnwrapper.exceptionOf(result);
                if (th2 != null) {
                    Context appContext = Diagnostics.appContext;
                    // The same warning text and throwable go both to the Diagnostics log and to
                    // the Android log.
                    Diagnostics.writeEntry('W', "", "отметка строки не записана", th2);
                    Log.w("", "отметка строки не записана", th2);
                    return;
                }
                return;
            default:
                FeedbackScreen screen = (FeedbackScreen) this.first;
                boolean z2 = this.flag;
                holderContext = ((ContextHolder) this.second).context;
                if (z2) {
                    // pickByUiLanguage gets a Russian and an English text and returns one of them
                    // for the holder's context. A true flag selects the sent message.
                    message = UiLanguageHelper.pickByUiLanguage(holderContext, "Спасибо, отправлено", "Thank you, sent");
                } else {
                    message = UiLanguageHelper.pickByUiLanguage(holderContext, "Не отправилось: нет связи с сервером", "Not sent: no connection to the server");
                }
                int i = FeedbackScreen.SCREEN_ID;
                // The chosen text is shown with a display time of 3000.
                screen.showStatus(message, 3000L);
                return;
        }
    }
}
