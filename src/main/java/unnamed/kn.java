/*
 * A table of the emoji font's metadata (flatbuffers layout): d is its buffer, a its position, and
 * a(field) the offset of a field within it, 0 when the field is absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public class kn {
    public Object d;
    public int a;

    public final int a(int vtableOffset) {
        ByteBuffer buffer = (ByteBuffer) this.d;
        int vtable = this.a - buffer.getInt(this.a);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
