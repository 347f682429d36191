/*
 * The schema steps of the record-type registrars (link, withIndex, finish), recorded as
 * SchemaBuilder nodes.
 */
package unnamed;

public final class RecordChain {
    private RecordChain() {
    }

    public static SchemaBuilder.Node finish(Object... parts) {
        return SchemaBuilder.node("finish", parts);
    }

    public static SchemaBuilder.Node link(Object... parts) {
        return SchemaBuilder.node("link", parts);
    }

    public static SchemaBuilder.Node withIndex(Object... parts) {
        return SchemaBuilder.node("withIndex", parts);
    }
}
