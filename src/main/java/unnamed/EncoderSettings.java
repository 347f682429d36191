/*
 * The encoders a JSON batch is written with: object encoders and value encoders by class, the
 * encoder for any other class (or null), and whether null fields are left out.
 */
package unnamed;

import java.util.Map;

public final class EncoderSettings {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Acceptor fallbackEncoder;
    public final boolean ignoreNullValues;

    public EncoderSettings(Map objectEncoders, Map valueEncoders, Acceptor fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
