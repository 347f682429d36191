/*
 * The schema steps of the record and result-annotation descriptors, recorded as SchemaBuilder
 * nodes; fail is the chain's last step (the registered whole), not an error.
 */
package unnamed;

public final class FieldSchemas {
    private FieldSchemas() {
    }

    public static <T> T fail(Object... parts) {
        return SchemaBuilder.node("fail", parts);
    }

    public static <T> T addMessageField(Object... parts) {
        return SchemaBuilder.node("addMessageField", parts);
    }

    public static <T> T withMessageTag(Object... parts) {
        return SchemaBuilder.node("withMessageTag", parts);
    }

    public static <T> T field(Object... parts) {
        return SchemaBuilder.node("field", parts);
    }

    public static <T> T withTag(Object... parts) {
        return SchemaBuilder.node("withTag", parts);
    }
}
