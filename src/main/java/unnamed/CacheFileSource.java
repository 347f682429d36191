/*
 * Holds a File fixed at construction; subclasses define what getFile returns.
 */
package unnamed;

import java.io.File;

public abstract class CacheFileSource {
    public final File file;

    public CacheFileSource(File file) {
        this.file = file;
    }

    public abstract File getFile();
}
