/*
 * The schema steps of the descriptor-chain encoders (bind, withIndex, addTypes, ...), recorded
 * as SchemaBuilder nodes, plus the two text joins the library code calls.
 */
package unnamed;

public final class DescriptorUtil {
    private DescriptorUtil() {
    }

    public static <T> T finish(Object... parts) {
        return SchemaBuilder.node("finish", parts);
    }

    public static <T> T bind(Object... parts) {
        return SchemaBuilder.node("bind", parts);
    }

    public static <T> T withIndex(Object... parts) {
        return SchemaBuilder.node("withIndex", parts);
    }

    public static <T> T register(Object... parts) {
        return SchemaBuilder.node("register", parts);
    }

    public static <T> T addTypes(Object... parts) {
        return SchemaBuilder.node("addTypes", parts);
    }

    public static <T> T withOrder(Object... parts) {
        return SchemaBuilder.node("withOrder", parts);
    }

    public static <T> T addMessage(Object... parts) {
        return SchemaBuilder.node("addMessage", parts);
    }

    public static <T> T add(Object... parts) {
        return SchemaBuilder.node("add", parts);
    }

    public static <T> T withTag(Object... parts) {
        return SchemaBuilder.node("withTag", parts);
    }

    public static <T> T bindTarget(Object... parts) {
        return SchemaBuilder.node("bindTarget", parts);
    }

    public static <T> T withTargetIndex(Object... parts) {
        return SchemaBuilder.node("withTargetIndex", parts);
    }

    public static <T> T addFields(Object... parts) {
        return SchemaBuilder.node("addFields", parts);
    }

    public static String join(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
