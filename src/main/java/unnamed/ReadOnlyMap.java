/*
 * A read-only map (SingleEntrySet reads it).
 */
package unnamed;

import java.util.Map;

public interface ReadOnlyMap extends Map {
}
