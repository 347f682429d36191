/*
 * One piece of the virtual model archive that ApkPartZipper lays out: where it starts in the
 * archive and how long it is, with its bytes either in memory (headers, central directory, end
 * records, licence texts) or in a file (a model). The archive readers walk these pieces as
 * FileSegments.
 */
package unnamed;

import java.io.File;

public final class ZipPart extends FileSegment {
    public ZipPart(long start, long length, byte[] data, File file) {
        super(start, length, data, file);
    }
}
