/*
 * The FixedSet with no elements.
 */
package unnamed;

import java.util.Collections;

/**
 * A FixedSet built on an empty list and shared as INSTANCE; its constructor is private.
 */
public final class EmptyFixedSet extends FixedSet {
    public static final EmptyFixedSet INSTANCE = new EmptyFixedSet();

    private EmptyFixedSet() {
        super(Collections.emptyList());
    }
}
