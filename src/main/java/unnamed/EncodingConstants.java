/*
 * The character set the encoders write text in (UTF-8).
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class EncodingConstants {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private EncodingConstants() {
    }
}
