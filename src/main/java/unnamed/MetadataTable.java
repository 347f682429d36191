/*
 * A table of the emoji metadata in a font (a FlatBuffers table): the buffer, the table's
 * position, and its vtable (start and size in bytes). fieldOffset gives where a field lies
 * relative to the table, 0 when the table does not have it.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataTable {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    public final int fieldOffset(int vtableOffset) {
        return vtableOffset < this.vtableSize ? ((ByteBuffer) this.buffer).getShort(this.vtableStart + vtableOffset) : 0;
    }
}
