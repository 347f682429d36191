/*
 * The schema steps of the chained-type encoder (node, level, build), recorded as SchemaBuilder
 * nodes.
 */
package unnamed;

public final class TypeNodes {
    private TypeNodes() {
    }

    public static SchemaBuilder.Node build(Object... parts) {
        return SchemaBuilder.node("build", parts);
    }

    public static SchemaBuilder.Node node(Object... parts) {
        return SchemaBuilder.node("node", parts);
    }

    public static SchemaBuilder.Node level(Object... parts) {
        return SchemaBuilder.node("level", parts);
    }
}
