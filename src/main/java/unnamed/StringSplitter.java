/*
 * The text helpers of StringUtils under another name; decodeText reads UTF-8 bytes as text.
 */
package unnamed;

public abstract class StringSplitter extends StringUtils {
    public static String decodeText(byte[] bytes) {
        return readText(bytes);
    }
}
