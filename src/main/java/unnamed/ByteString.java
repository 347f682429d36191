/*
 * An immutable byte string: a bytes field of a message, or bytes read from a source; hex gives
 * them as lower-case hex digits.
 */
package unnamed;

import java.util.Arrays;

public final class ByteString implements ProtoBytes, ProtoDefaultHolder {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }

    @Override
    public int size() {
        return this.data.length;
    }

    @Override
    public byte[] toByteArray() {
        return this.data.clone();
    }

    public String hex() {
        StringBuilder text = new StringBuilder(this.data.length * 2);
        for (byte b : this.data) {
            text.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return text.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(this.data, ((ByteString) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
