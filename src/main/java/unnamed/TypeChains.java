/*
 * The schema steps of the type registries (wrap and nest per annotation type, register),
 * recorded as SchemaBuilder nodes.
 */
package unnamed;

/**
 * Each factory hands its arguments unchanged to SchemaBuilder.node under a label equal to its own
 * name, so steps differ only by that label; the methods keep no state and may be called in any
 * order.
 */
public final class TypeChains {
    /**
     * Private so the class is never instantiated; only its static factories are used.
     */
    private TypeChains() {
    }

    public static SchemaBuilder.Node register(Object... parts) {
        return SchemaBuilder.node("register", parts);
    }

    /**
     * Wrap and nest come as a pair for each of four kinds: annotation, map record, record type and
     * error details.
     */
    public static SchemaBuilder.Node wrapAnnotation(Object... parts) {
        return SchemaBuilder.node("wrapAnnotation", parts);
    }

    public static SchemaBuilder.Node nestAnnotation(Object... parts) {
        return SchemaBuilder.node("nestAnnotation", parts);
    }

    public static SchemaBuilder.Node wrapMapRecord(Object... parts) {
        return SchemaBuilder.node("wrapMapRecord", parts);
    }

    public static SchemaBuilder.Node nestMapRecord(Object... parts) {
        return SchemaBuilder.node("nestMapRecord", parts);
    }

    public static SchemaBuilder.Node wrapRecordType(Object... parts) {
        return SchemaBuilder.node("wrapRecordType", parts);
    }

    public static SchemaBuilder.Node nestRecordType(Object... parts) {
        return SchemaBuilder.node("nestRecordType", parts);
    }

    public static SchemaBuilder.Node wrapErrorDetails(Object... parts) {
        return SchemaBuilder.node("wrapErrorDetails", parts);
    }

    public static SchemaBuilder.Node nestErrorDetails(Object... parts) {
        return SchemaBuilder.node("nestErrorDetails", parts);
    }
}
