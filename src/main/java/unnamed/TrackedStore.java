/*
 * The store whose keys a KeyTracker follows.
 */
package unnamed;

public interface TrackedStore {
}
