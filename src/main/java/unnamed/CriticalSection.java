/*
 * Work that runs as one critical section and returns its result. Its implementations name the
 * method differently (query, deleteExpiredEvents); each default hands on to the next name in the
 * ring, so execute runs the one the implementation wrote.
 */
package unnamed;

public interface CriticalSection {
    default Object execute() {
        return query();
    }

    default Object query() {
        return deleteExpiredEvents();
    }

    default Object deleteExpiredEvents() {
        return execute();
    }
}
