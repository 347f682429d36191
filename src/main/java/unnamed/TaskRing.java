/*
 * A bounded task queue of an event loop. addLast answers 0 when the task was added, 1 when the
 * ring is full and frozen (the caller moves on to next(), a ring twice the size holding what is
 * left), 2 when the ring was closed. removeFirst gives the oldest task, null when empty, or FROZEN
 * when the ring is frozen (its tasks are in next()).
 */
package unnamed;

import java.util.ArrayDeque;

public final class TaskRing {
    public static final Object FROZEN = new MarkerSymbol("REMOVE_FROZEN");

    public final int capacity;
    public final boolean singleConsumer;
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    private boolean frozen;
    private boolean closed;
    private TaskRing next;

    public TaskRing(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
    }

    public synchronized int addLast(Object task) {
        if (this.closed) {
            return 2;
        }
        if (this.frozen) {
            return 1;
        }
        if (this.items.size() >= this.capacity) {
            this.frozen = true;
            return 1;
        }
        this.items.addLast(task);
        return 0;
    }

    public synchronized Object removeFirst() {
        if (this.frozen) {
            return FROZEN;
        }
        return this.items.pollFirst();
    }

    public synchronized boolean isEmpty() {
        return this.items.isEmpty();
    }

    public synchronized boolean close() {
        if (this.frozen) {
            return false;
        }
        this.closed = true;
        return true;
    }

    // The ring that takes over once this one is frozen: the tasks left here, in order.
    public synchronized TaskRing next() {
        this.frozen = true;
        if (this.next == null) {
            TaskRing ring = new TaskRing(this.capacity * 2, this.singleConsumer);
            ring.items.addAll(this.items);
            ring.closed = this.closed;
            this.next = ring;
        }
        return this.next;
    }
}
