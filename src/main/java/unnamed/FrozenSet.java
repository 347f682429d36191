/*
 * A read-only set whose members are listed in listView (made on first need by the subclass).
 */
package unnamed;

import java.util.AbstractSet;

public abstract class FrozenSet extends AbstractSet {
    public transient FrozenList listView;

    public FrozenSet(byte kind) {
    }

    public abstract int copyInto(Object[] array);
}
