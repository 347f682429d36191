/*
 * An entry set that cannot be changed: subclasses give iterator and size.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class AbstractEntrySet extends AbstractSet {
}
