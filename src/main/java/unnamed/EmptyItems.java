/*
 * The shared empty read-only list under the name some callers read (the one EmptyList).
 */
package unnamed;

import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = EmptyList.INSTANCE;
}
