/*
 * Runs tasks on the main thread: posted to the main looper, or at once when already on it. It is
 * a Dispatcher, so it stands where the code expects one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Executor2 extends Dispatcher {
    public static final Executor2 INSTANCE = new Executor2();
    public static final Executor2 mainDispatcher = INSTANCE;

    public final Handler handler;

    private Executor2() {
        this(new Handler(Looper.getMainLooper()));
    }

    private Executor2(Handler handler) {
        super(handler::post, (byte) 0);
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
