/*
 * A native engine that is loaded when its owner starts and unloaded when the owner releases it.
 * release runs the unloading on the owner's executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class NativeResource {
    public abstract void onStart();

    public abstract void onStop();

    public final void release(Executor executor) {
        executor.execute(this::onStop);
    }
}
