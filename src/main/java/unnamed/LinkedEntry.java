/*
 * The shared body of the linked map entries (MapEntryNode of a HashTable, TreeNode walked by
 * NodeIterator): the value, and the Map.Entry methods over the key the subclass holds.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public abstract class LinkedEntry implements Map.Entry {
    public Object value;

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) other).getKey())
                && Objects.equals(this.value, ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return getKey() + "=" + this.value;
    }
}
