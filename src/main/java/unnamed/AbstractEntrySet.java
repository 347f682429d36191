/*
 * A read-only entry set whose entries are listed in cachedList (made on first need by the\n * subclass).
 */
package unnamed;

import java.util.AbstractSet;

public abstract class AbstractEntrySet extends AbstractSet {
    public transient FixedList cachedList;

    public AbstractEntrySet(byte kind) {
    }

    public abstract int copyInto(Object[] array);
}
