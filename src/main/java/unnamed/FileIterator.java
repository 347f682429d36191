/*
 * Walks one directory level. The first call lists the root's children once, and later calls hand
 * them out in array order, then return the root itself, then null.
 */
package unnamed;

import java.io.File;

public final class FileIterator extends FileNodeBase {
    public File[] children;
    public int childIndex;
    public boolean listed;
    public boolean rootVisited;

    public FileIterator(File file) {
        super(file);
    }

    // Yields each child of the directory first, then the directory itself.
    @Override
    public final File next() {
        boolean listed = this.listed;
        File file = this.root;
        if (!listed && this.children == null) {
            File[] listFiles = file.listFiles();
            this.children = listFiles;
            // listFiles returns null for a non-directory or an I/O error; setting listed stops the
            // listing from being retried on each call, so such a root is returned at once.
            if (listFiles == null) {
                this.listed = true;
            }
        }
        File[] children = this.children;
        if (children != null && this.childIndex < children.length) {
            children.getClass();
            return children[this.childIndex++];
        }
        if (this.rootVisited) {
            return null;
        }
        this.rootVisited = true;
        return file;
    }
}
