/*
 * An entry of a HashTable: key and value, linked to the entries before (prev) and after (next) it
 * in insertion order; the table's header node closes the circle.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class MapEntryNode implements Map.Entry {
    public Object key;
    public Object value;
    public MapEntryNode next;
    public MapEntryNode prev;

    @Override
    public Object getKey() {
        return this.key;
    }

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
        return other instanceof Map.Entry && Objects.equals(this.key, ((Map.Entry) other).getKey())
                && Objects.equals(this.value, ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
