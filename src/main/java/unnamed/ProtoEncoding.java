/*
 * The text encoding of protocol buffer strings.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtoEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
