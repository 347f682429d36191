/*
 * Iterates a RingBuffer from its start slot for size elements, wrapping at capacity. Each step
 * sets state 1 with next, or state 2 when done. Size and start are copied at construction.
 */
package unnamed;

public final class RingBufferIterator extends StateIterator {
    public final RingBuffer buffer;
    public int remaining;
    public int index;

    public RingBufferIterator(RingBuffer buffer) {
        this.buffer = buffer;
        this.remaining = buffer.size;
        this.index = buffer.start;
    }

    @Override
    public final void computeNext() {
        int remaining = this.remaining;

        if (remaining == 0) {
            this.state = 2;
        } else {
            Object element = this.buffer.elements[this.index];
            next = element;
            this.state = 1;
            // Example: capacity 4 and start 3 visit slots 3, 0, 1.
            this.index = (this.index + 1) % this.buffer.capacity;
            this.remaining = remaining - 1;
        }
    }
}
