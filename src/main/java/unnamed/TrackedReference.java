/*
 * A phantom reference registered with a cleaner: when its referent has been collected, clean
 * removes it from the cleaner's set and runs its action, once.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class TrackedReference extends PhantomReference {
    public final Set references;
    public final Runnable action;

    public TrackedReference(Object referent, ReferenceQueue queue, Set references, Runnable action) {
        super(referent, queue);
        this.references = references;
        this.action = action;
    }

    public final void clean() {
        if (this.references.remove(this)) {
            clear();
            this.action.run();
        }
    }
}
