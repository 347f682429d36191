/*
 * A list that cannot be changed: subclasses give get and size.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ReadOnlyList extends AbstractList {
}
