/*
 * The shared text encodings: UTF8 for text read from resources, STANDARD the padded base64
 * alphabet (A-Z, a-z, 0-9, '+', '/', padding '=').
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncodings {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public static final TextEncoding STANDARD =
            new TextEncoding("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", '=');

    private TextEncodings() {
    }
}
