/*
 * Joins the items' texts with a separator; a transform, when given, makes each item's text.
 * The last argument only marks which arguments were left at their defaults.
 */
package unnamed;

public final class CollectionJoiner {
    public static String join(Iterable items, String separator, ActionFunction transform, int defaultsMask) {
        StringBuilder out = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                out.append(separator);
            }
            first = false;
            out.append(transform != null ? transform.invoke(item) : String.valueOf(item));
        }
        return out.toString();
    }
}
