/*
 * Abstract Closeable base over DispatcherBase whose static block dereferences
 * DispatcherBase.INSTANCE.
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableBase extends DispatcherBase implements Closeable {
    static {
        DispatcherBase.INSTANCE.getClass();
    }
}
