/*
 * Collects arguments, single ones and whole arrays spread out, into one list (for example the
 * values bound to a query's placeholders). The kind is the expected size hint.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ArgumentListBuilder {
    public final ArrayList items;

    public ArgumentListBuilder(byte sizeHint) {
        this.items = new ArrayList(sizeHint);
    }

    public final void add(Object item) {
        items.add(item);
    }

    public final void addSpread(Object[] values) {
        if (values != null && values.length > 0) {
            items.ensureCapacity(items.size() + values.length);
            Collections.addAll(items, values);
        }
    }
}
