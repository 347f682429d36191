/*
 * A serializable MapBase built with argument 0. Its transient cache is left out of serialization.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableState extends MapBase implements Serializable {

    public transient ArrayMap2 cache;

    public SerializableState() {
        super(0);
    }
}
