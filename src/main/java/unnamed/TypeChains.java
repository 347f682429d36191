/*
 * The schema steps of the type registries (wrap and nest per annotation type, register),
 * recorded as SchemaBuilder nodes.
 */
package unnamed;

public final class TypeChains {
    private TypeChains() {
    }

    public static <T> T register(Object... parts) {
        return SchemaBuilder.node("register", parts);
    }

    public static <T> T wrapAnnotation(Object... parts) {
        return SchemaBuilder.node("wrapAnnotation", parts);
    }

    public static <T> T nestAnnotation(Object... parts) {
        return SchemaBuilder.node("nestAnnotation", parts);
    }

    public static <T> T wrapMapRecord(Object... parts) {
        return SchemaBuilder.node("wrapMapRecord", parts);
    }

    public static <T> T nestMapRecord(Object... parts) {
        return SchemaBuilder.node("nestMapRecord", parts);
    }

    public static <T> T wrapRecordType(Object... parts) {
        return SchemaBuilder.node("wrapRecordType", parts);
    }

    public static <T> T nestRecordType(Object... parts) {
        return SchemaBuilder.node("nestRecordType", parts);
    }

    public static <T> T wrapErrorDetails(Object... parts) {
        return SchemaBuilder.node("wrapErrorDetails", parts);
    }

    public static <T> T nestErrorDetails(Object... parts) {
        return SchemaBuilder.node("nestErrorDetails", parts);
    }
}
