/*
 * A suspended computation that is resumed with a value (the continuation of an iterator).
 */
package unnamed;

public interface Resumable {
    void resumeWith(Object result);
}
