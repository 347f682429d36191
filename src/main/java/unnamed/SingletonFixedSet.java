/*
 * A FixedSet of one element.
 */
package unnamed;

import java.util.Collections;

public final class SingletonFixedSet extends FixedSet {
    public SingletonFixedSet(Object only) {
        super(Collections.singletonList(only));
    }
}
