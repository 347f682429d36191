/*
 * Holds the completion source of a task that finishes when this holder's job runs.
 */
package unnamed;

public final class CompletionHolder {
    public final CompletionSource taskSource;

    public CompletionHolder(CompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
