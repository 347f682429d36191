/*
 * A step of a file tree walk: root is the directory or file it starts at; next gives the next\n * file, or null when the walk is done.
 */
package unnamed;

import java.io.File;

public abstract class FileNodeBase {
    public final File root;

    public FileNodeBase(File root) {
        this.root = root;
    }

    public abstract File next();
}
