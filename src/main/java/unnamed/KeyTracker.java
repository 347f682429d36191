/*
 * Pairs a TrackedStore with two key sets that start empty and are reached through public final
 * fields.
 */
package unnamed;

import java.util.HashSet;

public final class KeyTracker {

    public final TrackedStore store;
    public final HashSet pendingKeys = new HashSet();
    public final HashSet seenKeys = new HashSet();

    public KeyTracker(TrackedStore store) {
        this.store = store;
    }
}
