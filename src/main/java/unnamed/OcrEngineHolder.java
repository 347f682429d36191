/*
 * The fast (ML Kit) text recogniser that EngineService keeps for its process; it is closed with
 * the service.
 */
package unnamed;

import java.io.Closeable;

public interface OcrEngineHolder extends Closeable {
}
