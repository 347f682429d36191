/*
 * Two roles under one name.
 * - The event destination the loggers use (an EncodedDestination): DEFAULT, the "cct" backend,
 *   with the payload encodings it knows (KNOWN_FIELDS).
 * - A builder of a stored event (ResultHolder2.toBuilder): a copy of its fields to which
 *   addMetadata adds name/value pairs, and build gives the new event.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FactoryConfig extends EncodedDestination {
    public static final Set KNOWN_FIELDS = SUPPORTED_ENCODINGS;
    public static final FactoryConfig DEFAULT = new FactoryConfig("cct", new LinkedHashMap());
    public final LinkedHashMap fields;

    public FactoryConfig(Map fields) {
        this(null, fields);
    }

    private FactoryConfig(String name, Map fields) {
        super(name, null);
        this.fields = new LinkedHashMap(fields);
        Object metadata = this.fields.get("metadata");
        this.fields.put("metadata", metadata instanceof Map ? new LinkedHashMap((Map) metadata) : new LinkedHashMap());
    }

    public final FactoryConfig addMetadata(String name, String value) {
        ((Map) this.fields.get("metadata")).put(name, value);
        return this;
    }

    public final ResultHolder2 build() {
        return new ResultHolder2(new LinkedHashMap(this.fields));
    }
}
