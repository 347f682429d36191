/*
 * An object encoder whose encode may fail with an IOException from the context it writes to
 * (RequestMetricsEncoder and the tag serializers).
 */
package unnamed;

import java.io.IOException;

public interface MessageEncoder {
    void encode(Object value, Object context) throws IOException;
}
