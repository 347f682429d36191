/*
 * Keeps one shared EmptyHolder in EMPTY, made once when the class loads; instance is a separate
 * volatile slot.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyHolder {
    public static volatile EmptyHolder instance;
    public static final EmptyHolder EMPTY;
    
    static {
        final EmptyHolder empty = new EmptyHolder();
        final Map map = Collections.EMPTY_MAP;
        EMPTY = empty;
    }
}
