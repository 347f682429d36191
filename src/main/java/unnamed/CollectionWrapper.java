/*
 * A live view of the values of a map (MapValuesView is the one the merge entries give).
 */
package unnamed;

import java.util.Collection;

public interface CollectionWrapper extends Collection {
}
