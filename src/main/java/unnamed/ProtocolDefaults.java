/*
 * The defaults of an HTTP client: the protocols it speaks (HTTP/2, then HTTP/1.1) and the\n *
 * connection specs it tries (modern TLS, then clear text).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProtocolDefaults {
    public static final List DEFAULT_PROTOCOLS = Collections.unmodifiableList(Arrays.asList("h2", "http/1.1"));
    public static final List DEFAULT_CONNECTION_SPECS = Collections.unmodifiableList(Arrays.asList("MODERN_TLS", "CLEARTEXT"));

    private ProtocolDefaults() {
    }
}
