/*
 * Character sets the app encodes and decodes with.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class AppCharsets {
    public static final Charset utf8 = StandardCharsets.UTF_8;

    private AppCharsets() {
    }
}
