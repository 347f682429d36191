/*
 * The layout of a map field's entries: key type and default key (field 1), value type and
 * default value (field 2).
 */
package unnamed;

public final class MapEntryWrapper {
    public final WireFieldType keyType;
    public final Object defaultKey;
    public final WireFieldType valueType;
    public final Object defaultValue;

    public MapEntryWrapper(WireFieldType keyType, Object defaultKey, WireFieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
