/*
 * Chooses the executor of the ML Kit model work.
 */
package unnamed;

public final class ExecutorSelector {
    public final ExecutorHolder executor;

    public ExecutorSelector() {
        this(new ExecutorHolder());
    }

    public ExecutorSelector(ExecutorHolder executor) {
        this.executor = executor;
    }
}
