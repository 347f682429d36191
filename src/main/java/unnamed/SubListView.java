/*
 * A read-only window of size elements over an AbstractImmutableList, starting at offset in the
 * parent; reads check the index against the window and then add offset.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends AbstractImmutableList implements RandomAccess {
    public final AbstractImmutableList parent;
    public final int offset;
    public final int size;

    public SubListView(AbstractImmutableList parent, int offset, int toIndex) {
        this.parent = parent;
        this.offset = offset;
        Preconditions.checkRange(offset, toIndex, parent.getSize());
        this.size = toIndex - offset;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        if (index < 0 || index >= size) {
            Checks.fail(SchemaBuilder.badIndexMessage(index, size, "index: ", ", size: "));
            return null;
        }
        return this.parent.get(index + this.offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Preconditions.checkRange(fromIndex, toIndex, this.size);
        int offset = this.offset;
        return new SubListView(this.parent, offset + fromIndex, offset + toIndex);
    }
}
