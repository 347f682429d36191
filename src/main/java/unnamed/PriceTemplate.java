/*
 * Builds a price-matching regex from a template containing placeholder markers, and keeps the
 * markers found plus a prefix and suffix.
 */
package unnamed;

import java.util.List;

public final class PriceTemplate {
    public final String prefix;
    public final RegexPattern pattern;
    public final String suffix;
    public final List tokens;

    public PriceTemplate(String template, String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        FilteredSequence find = RegexPattern.findAll(new RegexPattern("<([pcnz])>"), template);
        DispatchFunction2 function2 = new DispatchFunction2((byte) 23);
        FilteredSequence filterSequence = new FilteredSequence(find, function2, (byte) 3);
        this.tokens = CollectionUtils3.toList(filterSequence);
        // Each marker becomes one capturing group: <p> a ¥ or 元 amount, <c> a number with optional
        // 万 and +, <n> a whole number, <z> a number before 折; a template holding <p> and <n>
        // yields two groups.
        this.pattern = new RegexPattern(TextUtils2.replaceAllOccurrences(TextUtils2.replaceAllOccurrences(TextUtils2.replaceAllOccurrences(TextUtils2.replaceAllOccurrences(template, "<p>", "(¥\\s*\\d+(?:\\.\\d+)?(?![\\d.,万])(?:元)?|\\d+(?:\\.\\d+)?元)"), "<c>", "(\\d+(?:\\.\\d+)?万?\\+?)"), "<n>", "(\\d+)(?![\\d.,])"), "<z>", "(\\d+(?:\\.\\d+)?)折"));
    }
}
