/*
 * The charsets the decoders build text with: a is UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class i5 {
    public static final Charset a = StandardCharsets.UTF_8;

    private i5() {
    }
}
