/*
 * One piece of a virtual file laid out from parts: where it starts and how long it is, with its
 * bytes in memory (data) or in a file (file, read from its start).
 */
package unnamed;

import java.io.File;

public class FileSegment {
    public final long start;
    public final long length;
    public final byte[] data;
    public final File file;

    public FileSegment(long start, long length, byte[] data, File file) {
        this.start = start;
        this.length = length;
        this.data = data;
        this.file = file;
    }
}
