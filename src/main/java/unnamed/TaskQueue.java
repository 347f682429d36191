/*
 * Holds a ring buffer of 128 ScheduledTask slots plus one extra lastScheduledTask slot, filled by
 * offer and drained by poll and by other queues' steal calls. The indices only grow; masking with
 * 127 picks the slot, and their difference is the number of buffered tasks. blockingTasksInBuffer
 * lets stealers skip a queue with no blocking tasks without scanning it. Field updaters and Unsafe
 * offsets give atomic access to the volatile fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class TaskQueue {

    /** Индекс следующей позиции для записи. Монотонно возрастает, но обрезается при записи в буфер. */
    private volatile int producerIndex = 0;

    /** Индекс следующей позиции для чтения. Монотонно возрастает. Невозможно прочитать элементы на индексах >= {@code producerIndex}. */
    private volatile int consumerIndex = 0;

    /**
     * Number of blocking tasks in the buffer; trySteal stops scanning once it reads zero.
     */
    private volatile int blockingTasksInBuffer = 0;

    /** Слот последней запланированной задачи. */
    private volatile Object lastScheduledTask = null;

    // field updaters
    public static final AtomicIntegerFieldUpdater<TaskQueue> producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "producerIndex");

    /**
     * Offset of consumerIndex, used by the compare-and-swap in poll.
     */
    public static final long consumerIndexOffset;

    static {
        try {
            consumerIndexOffset = UnsafeHolder.UNSAFE.objectFieldOffset(TaskQueue.class.getDeclaredField("consumerIndex"));
        } catch (Throwable throwable) { throw rethrow(throwable); }
    }

    public static final AtomicIntegerFieldUpdater<TaskQueue> blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "blockingTasksInBuffer");

    /**
     * A null slot means empty; offer waits for null and poll or steal clears it.
     */
    public final AtomicReferenceArray buffer;

    /**
     * Offset of lastScheduledTask, used by the swaps when stealing.
     */
    public final static long lastScheduledTaskOffset;

    static {
        try {
            lastScheduledTaskOffset = UnsafeHolder.UNSAFE.objectFieldOffset(TaskQueue.class.getDeclaredField("lastScheduledTask"));
        } catch (Throwable throwable) { throw rethrow(throwable); }
    }

    public TaskQueue() {
        buffer = new AtomicReferenceArray(128);
    }

    /**
     * Returns null once the task is stored, or the task itself when the buffer is full, leaving
     * the caller to place it elsewhere.
     */
    public final ScheduledTask offer(final ScheduledTask scheduledTask) {
        // считаем блокирующие задачи, чтобы их можно было украсть
        if (scheduledTask.context.blocking) blockingTasksUpdater.incrementAndGet(this);
        // если производитель обгонял потребителя на 127 задач
        if (producerIndex - consumerIndex == 127) {
            // мы переполнены
            return scheduledTask;
        }
        // получаем следующий индекс
        int index = producerIndex & 127;
        // ждём, пока потребитель освободит слот
        while (buffer.get(index) != null) Thread.yield();
        // записываем в позицию
        buffer.lazySet(index, scheduledTask);
        // сигнализируем потребителю, продвигая производителя
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    /**
     * Counts the extra slot plus the buffered span; for example, producer 130, consumer 5 and a
     * filled slot give 126.
     */
    public final int size() { return (lastScheduledTask != null ? 1 : 0) + (producerIndex - consumerIndex); }

    public final ScheduledTask poll() {
        while (true) {
            int currentIndex = consumerIndex;
            // Equal indices mean nothing is left to read.
            if (currentIndex - producerIndex == 0) return null;
            int index = currentIndex & 127;
            // Claiming the index by CAS before clearing the slot lets only one poller take it. A
            // null slot, one that was stolen or not yet written, is skipped and the loop moves to
            // the next index.
            if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, consumerIndexOffset, currentIndex, currentIndex + 1)) {
                final ScheduledTask task = (ScheduledTask) buffer.getAndSet(index, null);
                if (task != null) {
                    if (task.context.blocking) blockingTasksUpdater.decrementAndGet(this);
                    return task;
                }
            }
        }
    }

    /**
     * Returns -1 when a task moved into this queue's slot. Otherwise it returns the
     * tryStealScheduled result: -2 when there is nothing to take, or the nanoseconds to wait.
     */
    public final long trySteal(final TaskQueue dst) {
        // Scans a snapshot of dst between its consumer and producer indices, so tasks added after
        // the snapshot are not seen.
        int i = dst.consumerIndex;
        final int limit = dst.producerIndex;
        final AtomicReferenceArray steal = dst.buffer;
        while (i != limit) {
            int index = i++ & 127;
            // если блокирующих задач нет, выходим и пробуем украсть запланированную задачу
            if (dst.blockingTasksInBuffer == 0) break;
            final ScheduledTask task = (ScheduledTask) steal.get(index);
            if (task == null || !task.context.blocking) continue;
            while (true) {
                if (steal.compareAndSet(index, task, null)) {
                    // исправляем счётчик блокирующих задач
                    blockingTasksUpdater.decrementAndGet(dst);
                    // кладём украденную задачу в свой слот, прежнюю - в буфер
                    final ScheduledTask prev = (ScheduledTask) UnsafeHolder.UNSAFE.getAndSetObject(this, lastScheduledTaskOffset, task);
                    if (prev != null) offer(prev);
                    return -1;
                }
                // слот не изменился - повторяем
                if (steal.get(index) == task) continue;
                // слот занят другой задачей, перейти к следующей позиции
                break;
            }
        }
        // если мы не нашли блокирующую задачу, пробуем забрать последнюю запланированную
        return tryStealScheduled(dst, true);
    }

    /**
     * With onlyBlocking set, only a blocking task in dst's slot may be taken.
     */
    public final long tryStealScheduled(final TaskQueue dst, final boolean onlyBlocking) {
        while (true) {
            final ScheduledTask task = (ScheduledTask) dst.lastScheduledTask;
            if (task == null || (onlyBlocking && !task.context.blocking)) return -2;
            // The task's age is compared with THRESHOLD_NANOS; for example, a threshold of 100000
            // and an age of 40000 return 60000.
            final long d = System.nanoTime() - task.submissionTime;
            final long delay = StealingSettings.THRESHOLD_NANOS - d;
            // мы не можем украсть задачу, она еще слишком свежая
            if (delay > 0) return delay;
            // задача готова, пробуем забрать
            while (true) {
                // пытаемся забрать задачу
                if (UnsafeHolder.UNSAFE.compareAndSwapObject(dst, lastScheduledTaskOffset, task, null)) {
                    // задача забрана, прежнюю свою кладём в буфер и заменяем украденной
                    final ScheduledTask prev = (ScheduledTask) UnsafeHolder.UNSAFE.getAndSetObject(this, lastScheduledTaskOffset, task);
                    if (prev != null) offer(prev);
                    return -1;
                } else if (UnsafeHolder.UNSAFE.getObjectVolatile(dst, lastScheduledTaskOffset) != task) {
                    // задача по пути поменялась, повторная проверка
                    break;
                }
            }
        }
    }

    /**
     * Throws any Throwable unchecked through an erased cast. The return type lets callers write
     * throw rethrow(...) inside the static initializers.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
