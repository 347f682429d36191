/*
 * A result set once from elsewhere and read when it is there: setResult stores it (a second
 * set is refused), getResult reads it, isComplete says whether it was set.
 */
package unnamed;

public final class ModelCache {
    private boolean complete;
    private Object result;

    public final synchronized void setResult(Object value) {
        if (this.complete) {
            throw new IllegalStateException("Result was already set.");
        }
        this.result = value;
        this.complete = true;
        notifyAll();
    }

    public final synchronized boolean isComplete() {
        return this.complete;
    }

    public final synchronized Object getResult() {
        if (!this.complete) {
            throw new IllegalStateException("Result is not set yet.");
        }
        return this.result;
    }
}
