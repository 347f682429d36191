/*
 * Fills a label template with two captured values: {0} takes the first, {1} the second (a missing
 * value is left empty).
 */
package unnamed;

public final class GroupFormatter {
    private GroupFormatter() {
    }

    public static String format(String first, String second, String template) {
        return template.replace("{0}", first == null ? "" : first)
                .replace("{1}", second == null ? "" : second);
    }
}
