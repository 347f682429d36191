/*
 * The errors collection code throws: an iterator read past its end (throwNoSuchElement) and the
 * index and count overflows of CollectionUtil.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class CollectionChecks extends CollectionUtil {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
