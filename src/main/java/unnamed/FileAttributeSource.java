/*
 * Gives the file attribute that new files and folders are created with.
 */
package unnamed;

import java.nio.file.attribute.FileAttribute;

public interface FileAttributeSource {
    FileAttribute fileAttribute();
}
