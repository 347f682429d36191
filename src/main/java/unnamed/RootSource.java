/*
 * The root of the event transport graph: a provider of the single-thread executor the transport\n * runs its work on (a new one per get).
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RootSource implements Provider {
    public static final RootSource INSTANCE = new RootSource();

    @Override
    public Executor get() {
        return Executors.newSingleThreadExecutor();
    }
}
