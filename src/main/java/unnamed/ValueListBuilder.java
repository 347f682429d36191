/*
 * Collects values for a read-only list: items holds them and size counts them. When shared is
 * set the array has been handed on, so the next add copies it first.
 */
package unnamed;

import java.util.Arrays;

public final class ValueListBuilder {
    public Object[] items = new Object[4];

    public int size;

    public boolean shared;

    public ValueListBuilder add(Object value) {
        if (value == null) {
            throw new NullPointerException("at index " + size);
        }
        if (size == items.length || shared) {
            items = Arrays.copyOf(items, Math.max(items.length, size + 1 + (size >> 1)));
            shared = false;
        }
        items[size++] = value;
        return this;
    }
}
