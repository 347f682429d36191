/*
 * A read-only map (ImmutableEntrySet reads it).
 */
package unnamed;

import java.util.Map;

public interface FrozenMap extends Map {
}
