/*
 * A piece of work run inside a guarded section (a database transaction); returns its result.
 */
package unnamed;

public interface Tagged {
    Object resetContexts();
}
