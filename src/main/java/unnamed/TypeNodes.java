/*
 * The schema steps of the chained-type encoder (node, level, build), recorded as SchemaBuilder
 * nodes.
 */
package unnamed;

public final class TypeNodes {
    private TypeNodes() {
    }

    public static <T> T build(Object... parts) {
        return SchemaBuilder.node("build", parts);
    }

    public static <T> T node(Object... parts) {
        return SchemaBuilder.node("node", parts);
    }

    public static <T> T level(Object... parts) {
        return SchemaBuilder.node("level", parts);
    }
}
