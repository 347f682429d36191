/*
 * Runs tasks on the main thread: posted to the main looper, or at once when already on it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Executor2 implements Executor {
    public static final Executor2 INSTANCE = new Executor2();
    public static final Executor2 mainDispatcher = INSTANCE;

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
