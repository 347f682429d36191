/*
 * The handler of ML Kit's worker thread: model preparation posts its delays here and checks that
 * it runs on this thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class WorkerHandler extends Handler {
    public WorkerHandler(Looper looper) {
        super(looper);
    }
}
