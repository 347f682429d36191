/*
 * The place of an entry in a remote archive: start offset and size in bytes.
 */
package unnamed;

public final class PieceRange {
    public final long start;
    public final long size;

    public PieceRange(long start, long size) {
        this.start = start;
        this.size = size;
    }
}
