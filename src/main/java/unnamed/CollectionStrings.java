/*
 * Joins the elements of a collection into one text: each element through the transform (its
 * text when there is none), separated by separator. The last argument is the call site's set of
 * defaulted options and is not read.
 */
package unnamed;

public final class CollectionStrings {
    private CollectionStrings() {
    }

    public static String joinToString(Iterable elements, String separator, ActionFunction transform, int defaults) {
        StringBuilder out = new StringBuilder();
        String gap = "";
        for (Object element : elements) {
            out.append(gap).append(transform != null ? transform.apply(element) : String.valueOf(element));
            gap = separator;
        }
        return out.toString();
    }
}
