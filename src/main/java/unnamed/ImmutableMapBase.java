/*
 * A read-only map (EntryArraySet reads it).
 */
package unnamed;

import java.util.Map;

public interface ImmutableMapBase extends Map {
}
