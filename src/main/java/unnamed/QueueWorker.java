/*
 * The cleaner's worker thread body: while references are registered it waits for the next one
 * that the collector enqueues and cleans it. The kind and flag come from the caller (ServiceRegistry
 * passes 8 and false); an interrupt only ends the wait.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class QueueWorker implements Runnable {
    public final ReferenceQueue queue;
    public final Set references;
    public final byte kind;
    public final boolean stopOnInterrupt;

    public QueueWorker(ReferenceQueue queue, Set references, byte kind, boolean stopOnInterrupt) {
        this.queue = queue;
        this.references = references;
        this.kind = kind;
        this.stopOnInterrupt = stopOnInterrupt;
    }

    @Override
    public final void run() {
        while (!this.references.isEmpty()) {
            try {
                Object reference = this.queue.remove();
                if (reference instanceof TrackedReference) {
                    ((TrackedReference) reference).clean();
                }
            } catch (InterruptedException e) {
                if (this.stopOnInterrupt) {
                    return;
                }
            }
        }
    }
}
