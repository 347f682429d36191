/*
 * A value with its zero-based position in the sequence it came from.
 */
package unnamed;

public final class IndexedItem {
    public final int index;

    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IndexedItem)) {
            return false;
        }
        IndexedItem other = (IndexedItem) o;
        return index == other.index && Equality.areEqual(value, other.value);
    }

    @Override
    public int hashCode() {
        return index * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + index + ", value=" + value + ")";
    }
}
