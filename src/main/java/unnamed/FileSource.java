/*
 * Gives the file attribute that new files are created with.
 */
package unnamed;

import java.nio.file.attribute.FileAttribute;

public interface FileSource {
    FileAttribute fileAttribute();
}
