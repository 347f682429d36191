/*
 * DEFAULT: the attribute new private files get, read and write for the owner only.
 */
package unnamed;

import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;

public final class FileSources {
    public static final FileSource DEFAULT = new FileSource() {
        @Override
        public FileAttribute fileAttribute() {
            return PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------"));
        }
    };

    private FileSources() {
    }
}
