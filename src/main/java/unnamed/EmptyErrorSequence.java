/*
 * The sequence of causes of no error: it yields nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyErrorSequence implements ErrorSequence {
    public static final EmptyErrorSequence INSTANCE = new EmptyErrorSequence();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
