/*
 * The results message of a vision pipeline frame. The default message has no results, and its
 * serialized form is empty, as an empty protocol buffer message is.
 */
package unnamed;

public final class FrameSessions {
    private static final FrameSessions DEFAULT = new FrameSessions(new byte[0]);

    private final byte[] serialized;

    public FrameSessions(byte[] serialized) {
        this.serialized = serialized;
    }

    public static FrameSessions defaultInstance() {
        return DEFAULT;
    }

    public byte[] toByteArray() {
        return serialized.clone();
    }
}
