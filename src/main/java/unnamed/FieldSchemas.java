/*
 * The schema steps of the record and result-annotation descriptors, recorded as SchemaBuilder
 * nodes; fail is the chain's last step (the registered whole), not an error.
 */
package unnamed;

public final class FieldSchemas {
    private FieldSchemas() {
    }

    public static SchemaBuilder.Node fail(Object... parts) {
        return SchemaBuilder.node("fail", parts);
    }

    public static SchemaBuilder.Node addMessageField(Object... parts) {
        return SchemaBuilder.node("addMessageField", parts);
    }

    public static SchemaBuilder.Node withMessageTag(Object... parts) {
        return SchemaBuilder.node("withMessageTag", parts);
    }

    public static SchemaBuilder.Node field(Object... parts) {
        return SchemaBuilder.node("field", parts);
    }

    public static SchemaBuilder.Node withTag(Object... parts) {
        return SchemaBuilder.node("withTag", parts);
    }
}
