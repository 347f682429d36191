/*
 * A fixed-capacity ring of elements: size of them, from slot start, wrapping at capacity.
 */
package unnamed;

public final class RingBuffer {
    public final Object[] elements;
    public final int capacity;
    public int start;
    public int size;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        this.elements = new Object[capacity];
    }
}
