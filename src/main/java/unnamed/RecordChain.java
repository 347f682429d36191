/*
 * The schema steps of the record-type registrars (link, withIndex, finish), recorded as
 * SchemaBuilder nodes.
 */
package unnamed;

public final class RecordChain {
    private RecordChain() {
    }

    public static <T> T finish(Object... parts) {
        return SchemaBuilder.node("finish", parts);
    }

    public static <T> T link(Object... parts) {
        return SchemaBuilder.node("link", parts);
    }

    public static <T> T withIndex(Object... parts) {
        return SchemaBuilder.node("withIndex", parts);
    }
}
