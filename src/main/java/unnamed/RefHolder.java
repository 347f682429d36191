/*
 * The state of a reference cleaner: the queue its phantom references are enqueued on and the
 * set that keeps each registered reference alive until it has been cleaned.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class RefHolder {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set references = Collections.synchronizedSet(new HashSet());
}
