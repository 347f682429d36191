/*
 * An int counter that threads update atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CounterBase extends AtomicInteger {
    public CounterBase(int initialValue) {
        super(initialValue);
    }
}
