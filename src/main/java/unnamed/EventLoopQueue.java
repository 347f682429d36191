/*
 * Keeps a lock-free queue of tasks for one event-loop thread and runs them one at a time. The
 * _queue field moves between null for empty, a single task, a TaskRing of tasks and the
 * QueueMarkers.CLOSED marker; enqueue and processNextTask change it only by compare-and-swap
 * through Unsafe at queueOffset and retry when another thread got there first. enqueue stores a
 * task and unparks the thread from getThread, and tasks that cannot be stored go to
 * FallbackExecutor. processNextTask runs one task and returns 0 when more work may be waiting or
 * Long.MAX_VALUE when there is none.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import sun.misc.Unsafe;

public abstract class EventLoopQueue extends DispatcherBase implements DelaySupport {
    /**
     * Any nonzero value makes enqueue send every new task to FallbackExecutor.
     */
    private volatile int _isCompleted;
    private volatile Object _queue;
    private volatile Object _delayed;
    /**
     * Memory offset of _queue, used by every compare-and-swap on that field.
     */
    public static final long queueOffset;

    static {
        try {
            // Computed once at class load; a lookup failure is rethrown unchecked so the final
            // field stays definitely assigned.
            queueOffset = UnsafeHolder.unsafe.objectFieldOffset(EventLoopQueue.class.getDeclaredField("_queue"));
            AtomicReferenceFieldUpdater.newUpdater(EventLoopQueue.class, Object.class, "_delayed");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void dispatch(ContextSet context, Runnable runnable) {
        // The context is not used, and a Runnable that is not a QueuedTask fails the cast with
        // ClassCastException.
        enqueue((QueuedTask) runnable);
    }

    /**
     * Each pass of the outer loop reads _queue once and tries one change based on that snapshot; a
     * failed compare-and-swap whose field has since changed leads to a fresh pass, and only a
     * successful store reaches the wake-up code.
     */
    public void enqueue(QueuedTask task) {
        QueuedTask current;
        while (true) {
            Object queue = this._queue;
            // Checked after the snapshot on each pass, so a completed queue wins over any stored
            // state.
            if (this._isCompleted != 0) {
                current = task;
                break;
            }
            retry: {
                added: {
                    if (queue == null) {
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.unsafe;
                            long offset = queueOffset;
                            current = task;
                            // Empty queue: the task itself becomes the whole queue.
                            if (unsafe.compareAndSwapObject(this, offset, null, current)) {
                                break;
                            }
                            // Another thread stored something first, so start over with a new
                            // snapshot; if the field is still null, the swap is simply tried
                            // again.
                            if (unsafe.getObjectVolatile(this, offset) != null) {
                                break retry;
                            }
                            task = current;
                        }
                    } else {
                        current = task;
                        if (!(queue instanceof TaskRing)) {
                            // A closed queue takes no more tasks, so leave the loop for the
                            // fallback.
                            if (queue == QueueMarkers.CLOSED) {
                                break;
                            }
                            // A single queued task gets promoted to a ring holding both tasks.
                            TaskRing ring = new TaskRing(8, true);
                            ring.addLast((Runnable) queue);
                            ring.addLast(current);
                            Unsafe unsafe;
                            long offset;
                            do {
                                unsafe = UnsafeHolder.unsafe;
                                offset = queueOffset;
                                // Succeeds only if the same single task is still there; if the
                                // field changed, the freshly built ring is dropped and the pass is
                                // retried.
                                if (unsafe.compareAndSwapObject(this, offset, queue, ring)) {
                                    break added;
                                }
                            } while (unsafe.getObjectVolatile(this, offset) == queue);
                            break retry;
                        }
                        TaskRing ring = (TaskRing) queue;
                        // Result 0 means stored; 1 swaps _queue to ring.next() and retries; 2 goes
                        // to the fallback; any other value retries.
                        int result = ring.addLast(current);
                        if (result != 0) {
                            if (result != 1) {
                                if (result != 2) {
                                    break retry;
                                }
                                break;
                            }
                            TaskRing next = ring.next();
                            Unsafe unsafe;
                            long offset;
                            do {
                                unsafe = UnsafeHolder.unsafe;
                                offset = queueOffset;
                            } while (!unsafe.compareAndSwapObject(this, offset, queue, next) && unsafe.getObjectVolatile(this, offset) == queue);
                            break retry;
                        }
                    }
                }
                // Only a different thread needs unparking; if the caller is the loop thread
                // itself, no wake-up is sent.
                Thread thread = getThread();
                if (Thread.currentThread() != thread) {
                    LockSupport.unpark(thread);
                }
                return;
            }
            task = current;
        }
        // The queue no longer accepts tasks; hand the task over instead.
        FallbackExecutor.INSTANCE.enqueue(current);
    }

    public abstract Thread getThread();

    /**
     * True for null, the closed marker or an empty ring; false for a lone task or a ring with
     * entries.
     */
    public final boolean isEmpty() {
        if (this._delayed != null) {
            Checks3.fail();
            return false;
        }
        Object obj = this._queue;
        if (obj != null) {
            if (obj instanceof TaskRing) {
                return ((TaskRing) obj).isEmpty();
            }
            if (obj != QueueMarkers.CLOSED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes at most one task per call. A lone task is swapped out to null and run; a ring gives up
     * its first entry; a frozen ring is replaced by its next ring and polling repeats.
     */
    public final long processNextTask() {
        MarkerSymbol closed = QueueMarkers.CLOSED;
        if (this._delayed != null) {
            Checks3.fail();
            return 0L;
        }
        Runnable runnable;
        poll:
        while (true) {
            Object obj = this._queue;
            runnable = null;
            if (obj == null) {
                break;
            }
            if (obj instanceof TaskRing) {
                TaskRing ring = (TaskRing) obj;
                Object first = ring.removeFirst();
                // A frozen ring takes no more work here, so move _queue on to the following ring
                // and poll again.
                if (first == TaskRing.FROZEN) {
                    TaskRing next = ring.next();
                    Unsafe unsafe;
                    long offset;
                    do {
                        unsafe = UnsafeHolder.unsafe;
                        offset = queueOffset;
                    } while (!unsafe.compareAndSwapObject(this, offset, obj, next) && unsafe.getObjectVolatile(this, offset) == obj);
                    continue;
                }
                runnable = (Runnable) first;
            } else if (obj != closed) {
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeHolder.unsafe;
                    offset = queueOffset;
                    // Only the thread whose swap succeeds runs the task, so a lone task is never
                    // run twice.
                    if (unsafe.compareAndSwapObject(this, offset, obj, null)) {
                        runnable = (Runnable) obj;
                        break poll;
                    }
                } while (unsafe.getObjectVolatile(this, offset) == obj);
                continue;
            }
            break;
        }
        // Runs on the calling thread; anything the task throws leaves this method.
        if (runnable != null) {
            runnable.run();
            return 0L;
        }
        // With nothing taken, re-read the queue: closed gives Long.MAX_VALUE, a task or non-empty
        // ring that arrived meanwhile gives 0, and null or an empty ring falls through to the
        // final check.
        Object obj2 = this._queue;
        if (obj2 != null) {
            if (!(obj2 instanceof TaskRing)) {
                return obj2 == closed ? Long.MAX_VALUE : 0L;
            }
            if (!((TaskRing) obj2).isEmpty()) {
                return 0L;
            }
        }
        if (this._delayed != null) {
            Checks3.fail();
            return 0L;
        }
        return Long.MAX_VALUE;
    }

    /**
     * Plain volatile writes, not compare-and-swap; anything still queued is dropped without
     * running.
     */
    public final void clear() {
        this._queue = null;
        this._delayed = null;
    }

    /**
     * The unchecked generic cast lets any Throwable be thrown without being declared, and the
     * RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
