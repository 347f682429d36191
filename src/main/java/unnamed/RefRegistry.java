/*
 * Keeps the cleanup references of open translators: refs holds them until they are closed or\n * their translator is collected (it then turns up in queue, and cleanUp runs its cleanup).
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class RefRegistry {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set refs = Collections.synchronizedSet(new HashSet());

    public void cleanUp() {
        Reference reference;
        while ((reference = this.queue.poll()) != null) {
            TranslatorCleanupRef ref = (TranslatorCleanupRef) reference;
            if (this.refs.remove(ref)) {
                ref.clear();
                ref.cleanup.run();
            }
        }
    }
}
