/*
 * A lazily evaluated sequence of values: each iterator() call walks it from the start (unless the
 * sequence says it can be walked only once, as OnceSequence does).
 */
package unnamed;

import java.util.Iterator;

public interface ErrorSequence {
    Iterator iterator();
}
