/*
 * Writes a value as a single field value (not as a nested message) into the context given.
 */
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
