/*
 * Patterns that clean a recognised block's text before it is translated (EngineService
 * normalizeBlock): amounts and thousands written with spaces are closed up, spaces between
 * Chinese characters, leading list marks and trailing separators are removed.
 */
package unnamed;

public final class TextNormalizer {
    /** A currency sign followed by a spaced amount: group 1 the sign, group 2 the digits. */
    public static final Regex replaceRegex1 = new Regex("([\u00a5\uffe5$\u20ac])\\s*(\\d{1,3}(?: \\d{3})+|\\d+)");
    /** A number written in thousands groups with spaces, such as "1 000 000". */
    public static final Regex replaceRegex2 = new Regex("\\d{1,3}(?: \\d{3})+(?!\\d)");
    /** Spaces that recognition put between two Chinese characters. */
    public static final Regex whitespaceRegex = new Regex("(?<=[\u3400-\u9fff])\\s+(?=[\u3400-\u9fff])");
    /** List marks and stray frame strokes at the start of the text. */
    public static final Regex markRegex = new Regex("^[\\s|\uff5c\u4e28\u2022\u00b7\u30fb*\u203b>\uff1e]+");
    /** Separators left dangling at the end of the text. */
    public static final Regex trailingRegex = new Regex("[\\s|\uff5c\u4e28,\uff0c\u3001:\uff1a;\uff1b\u2022\u00b7]+$");

    private TextNormalizer() {
    }
}
