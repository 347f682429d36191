/*
 * The schema steps of the descriptor-chain encoders (bind, withIndex, addTypes, ...), recorded
 * as SchemaBuilder nodes, plus the two text joins the library code calls.
 */
package unnamed;

/**
 * Static factories that each pass their arguments straight to SchemaBuilder.node under a label
 * equal to the method's own name. The label string is the only thing that tells these steps apart,
 * so editing one changes what the recorded schema says. None of them checks, copies or reorders
 * its parts. The two string helpers at the end join three values into one text.
 */
public final class DescriptorUtil {
    private DescriptorUtil() {
    }

    public static SchemaBuilder.Node finish(Object... parts) {
        return SchemaBuilder.node("finish", parts);
    }

    public static SchemaBuilder.Node bind(Object... parts) {
        return SchemaBuilder.node("bind", parts);
    }

    public static SchemaBuilder.Node withIndex(Object... parts) {
        return SchemaBuilder.node("withIndex", parts);
    }

    public static SchemaBuilder.Node register(Object... parts) {
        return SchemaBuilder.node("register", parts);
    }

    public static SchemaBuilder.Node addTypes(Object... parts) {
        return SchemaBuilder.node("addTypes", parts);
    }

    public static SchemaBuilder.Node withOrder(Object... parts) {
        return SchemaBuilder.node("withOrder", parts);
    }

    public static SchemaBuilder.Node addMessage(Object... parts) {
        return SchemaBuilder.node("addMessage", parts);
    }

    public static SchemaBuilder.Node add(Object... parts) {
        return SchemaBuilder.node("add", parts);
    }

    public static SchemaBuilder.Node withTag(Object... parts) {
        return SchemaBuilder.node("withTag", parts);
    }

    public static SchemaBuilder.Node bindTarget(Object... parts) {
        return SchemaBuilder.node("bindTarget", parts);
    }

    public static SchemaBuilder.Node withTargetIndex(Object... parts) {
        return SchemaBuilder.node("withTargetIndex", parts);
    }

    public static SchemaBuilder.Node addFields(Object... parts) {
        return SchemaBuilder.node("addFields", parts);
    }

    /**
     * Builds the text left to right: String.valueOf turns a null first value into "null", and
     * string concatenation does the same for second and third, so join(null, "-", 1) gives
     * "null-1".
     */
    public static String join(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /**
     * Gives exactly the same text as join for the same three values.
     */
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
