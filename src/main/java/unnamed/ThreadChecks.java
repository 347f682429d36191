/*
 * Thread checks: work that must run on a handler's thread fails when called from another one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkOnThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on " + handler.getLooper().getThread().getName() + " thread, but got " + Thread.currentThread().getName() + ".");
        }
    }
}
