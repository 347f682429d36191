/*
 * Closeable that also extends fl, with close annotated @is(LifecycleEvent.ON_DESTROY).
 */
package unnamed;

import java.io.Closeable;

public interface LifecycleCloseable
extends Closeable,
fl {
    @Override
    @is(LifecycleEvent.ON_DESTROY)
    void close();
}
