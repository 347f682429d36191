/*
 * Walks an AbstractAccessor by index and acts as its own Map.Entry. next advances the cursor and
 * returns this same object, so getKey, getValue, setValue, equals and hashCode always read the
 * current slot, with column 0 as the key and column 1 as the value. An entry therefore cannot be
 * kept past the next call to next. Before the first next or after a remove, these accessors report
 * that retaining entries is unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {

    public final AbstractAccessor container;
    /**
     * True only between a next call and the following remove; every entry accessor checks it.
     */
    public boolean positioned;
    /**
     * Set from getSize once at construction and lowered by one on each remove.
     */
    public int lastIndex;
    public int index;

    public MapEntryIterator(AbstractAccessor container) {
        this.container = container;
        this.positioned = false;
        this.lastIndex = container.getSize() - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!this.positioned) {
            Checks3.unsupportedOperation("This container does not support retaining Map.Entry objects");
            return false;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object entryKey = entry.getKey();
        int i = this.index;
        AbstractAccessor abstractAccessor = this.container;
        Object currentKey = abstractAccessor.getElement(i, 0);
        // Keys, and values below, are compared by identity first and then with equals, so null
        // matches only null.
        if (entryKey != currentKey) {
            if (entryKey == null || !entryKey.equals(currentKey)) {
                return false;
            }
        }
        Object entryValue = entry.getValue();
        Object currentValue = abstractAccessor.getElement(this.index, 1);
        return entryValue == currentValue || (entryValue != null && entryValue.equals(currentValue));
    }

    @Override
    public final Object getKey() {
        if (this.positioned) {
            return this.container.getElement(this.index, 0);
        }
        Checks3.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.positioned) {
            return this.container.getElement(this.index, 1);
        }
        Checks3.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        // With size 3, lastIndex is 2, so next succeeds for indexes 0, 1 and 2; an empty container
        // gives -1 and yields nothing.
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        if (this.positioned) {
            int i = this.index;
            AbstractAccessor abstractAccessor = this.container;
            Object currentKey = abstractAccessor.getElement(i, 0);
            Object currentValue = abstractAccessor.getElement(this.index, 1);
            // Key hash XOR value hash with null counted as 0, the standard Map.Entry formula.
            return (currentValue == null ? 0 : currentValue.hashCode()) ^ (currentKey == null ? 0 : currentKey.hashCode());
        }
        Checks3.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Checks3.noSuchElement();
            return null;
        }
        this.index++;
        this.positioned = true;
        return this;
    }

    @Override
    public final void remove() {
        if (!this.positioned) {
            throw new IllegalStateException();
        }
        // Both counters drop by one, so removing index 1 of 3 leaves index 0 and lastIndex 1, and
        // the next call to next visits index 1 again.
        this.container.removeAt(this.index);
        this.index--;
        this.lastIndex--;
        // Cleared so that a second remove without a next in between throws IllegalStateException.
        this.positioned = false;
    }

    @Override
    public final Object setValue(Object value) {
        if (!this.positioned) {
            Checks3.unsupportedOperation("This container does not support retaining Map.Entry objects");
            return null;
        }
        return this.container.setValueAt(this.index, value);
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
