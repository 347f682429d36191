/*
 * Pairs a version number with a data object that is either a given ErrorCode or, from the
 * one-argument constructor, a new empty HashMap.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {

    public final Object data;
    public final int version;

    public MapHolder(ErrorCode errorCode, int level) {
        // The error code is checked through NullChecks before it is stored.
        NullChecks.requireNonNull(errorCode);
        this.data = errorCode;
        this.version = level;
    }

    public MapHolder(int version) {
        this.version = version;
        this.data = new HashMap();
    }
}
