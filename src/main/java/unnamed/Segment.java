/*
 * A piece of a Buffer2: data[pos, limit) are its unread bytes; next and prev link it in the
 * buffer's circular list. A copy shares its data with the original (shared) and is only read;
 * only the owner writes into its data.
 */
package unnamed;

public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
    }

    // A shared copy of segment: same bytes and bounds, read only.
    public Segment(Segment segment) {
        this.data = segment.data;
        this.pos = segment.pos;
        this.limit = segment.limit;
        this.shared = true;
        segment.shared = true;
    }

    // Links segment after this one and returns it.
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}
