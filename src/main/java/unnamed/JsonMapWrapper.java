/*
 * A map built in place and then handed on: the translator's per-step tensor cache and the file
 * side of a dictionary merge entry. An insertion-ordered ValueMap with a starting capacity.
 */
package unnamed;

import java.util.Map;

public final class JsonMapWrapper extends ValueMap {
    public JsonMapWrapper() {
        super();
    }

    public JsonMapWrapper(int capacity) {
        super(capacity);
    }

    public JsonMapWrapper(Map values) {
        super(Math.max(16, values.size()));
        putAll(values);
    }
}
