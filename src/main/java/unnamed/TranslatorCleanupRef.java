/*
 * A phantom reference to a translator: registry is the set it is kept in, cleanup what runs when\n * the translator is closed or collected.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class TranslatorCleanupRef extends PhantomReference {
    public final Set registry;
    public final Runnable cleanup;

    public TranslatorCleanupRef(Object referent, ReferenceQueue queue, Set registry, Runnable cleanup) {
        super(referent, queue);
        this.registry = registry;
        this.cleanup = cleanup;
    }
}
