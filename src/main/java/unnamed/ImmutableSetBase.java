/*
 * A read-only set that lists its members through asList (made once by createList) and copies\n * them with copyInto.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class ImmutableSetBase extends AbstractSet {
    private transient ImmutableListView list;

    public ImmutableSetBase(byte kind) {
    }

    public abstract int copyInto(Object[] array);

    public abstract ImmutableListView createList();

    public final ImmutableListView asList() {
        ImmutableListView result = this.list;
        if (result == null) {
            result = createList();
            this.list = result;
        }
        return result;
    }
}
