/*
 * Base of the task dispatchers (DefaultDispatcher, EventLoopQueue and the closable ones): a context
 * element stored under the interceptor key ModelTaskKind.TASK_ONE, which MergeFunction keeps
 * outermost when two context sets are joined. Each subclass decides in dispatch where a runnable
 * runs.
 */
package unnamed;

public abstract class DispatcherBase extends AbstractContextElement {
    // The key every dispatcher is stored under.
    public static final ContextKey INSTANCE = ModelTaskKind.TASK_ONE;

    public DispatcherBase() {
        super(ModelTaskKind.TASK_ONE);
    }

    public abstract void dispatch(ContextSet context, Runnable runnable);

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
