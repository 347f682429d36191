/*
 * One emoji of the font's metadata: its metadata item (buffer), its code points, and state,
 * whether the system font draws it (0 unknown, 1 no, 2 yes).
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Key {
    public final MetadataTable item;
    public int state;

    public Key(MetadataTable item) {
        this.item = item;
    }

    public final MetadataTable buffer() {
        return this.item;
    }

    // The code point at index of the item's code point vector (field 16), or 0.
    public final int codepointAt(int index) {
        MetadataTable table = this.item;
        int offset = table.fieldOffset(16);
        if (offset == 0) {
            return 0;
        }
        ByteBuffer buffer = (ByteBuffer) table.buffer;
        int field = table.position + offset;
        int vector = field + buffer.getInt(field) + 4;
        return buffer.getInt(vector + index * 4);
    }
}
