/*
 * A serializable MapBase built with argument 0: a multimap whose keys map to collections of values
 * in the ArrayMap2 cache; keySetCache holds its key view once built. Its transient fields are left
 * out of serialization.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableState extends MapBase implements Serializable {

    public transient ArrayMap2 cache;
    public transient MapViewSet keySetCache;

    public SerializableState() {
        super(0);
    }
}
