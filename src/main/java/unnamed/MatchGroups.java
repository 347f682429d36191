/*
 * The groups of a regular expression match by index, 0 being the whole match (RegexGroupList).
 */
package unnamed;

import java.util.List;

public interface MatchGroups extends List {
}
