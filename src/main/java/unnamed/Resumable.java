/*
 * A suspended computation (the continuation of an iterator): resumed with a value, in its
 * context.
 */
package unnamed;

public interface Resumable {
    ContextSet getContext();

    void resumeWith(Object result);
}
