/*
 * The ML Kit task executor: work runs on the "MLHandler" thread (MultiTypeHolder's handler).
 */
package unnamed;

import java.util.concurrent.Executor;

public final class Dispatcher2 implements Executor {
    public static final Dispatcher2 INSTANCE = new Dispatcher2();

    @Override
    public void execute(Runnable command) {
        ((android.os.Handler) MultiTypeHolder.getHandlerInstance().value).post(command);
    }
}
