/*
 * Gives the file attribute (owner, permissions) to create a file with.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public interface FileAttributeSupplier {
    FileAttribute fileAttribute() throws IOException;
}
