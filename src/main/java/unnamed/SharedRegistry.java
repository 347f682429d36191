/*
 * The shared flag values of the process (DEFAULT), by name.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedRegistry {
    public static final SharedRegistry DEFAULT = new SharedRegistry();

    public final ConcurrentHashMap values = new ConcurrentHashMap();
}
