/*
 * The signing certificate bytes of an installed package, to compare with the known ones.
 */
package unnamed;

import java.util.Arrays;

public final class SignatureHolder {
    public final byte[] bytes;

    public SignatureHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KnownSignature ? other.equals(this)
                : other instanceof SignatureHolder && Arrays.equals(bytes, ((SignatureHolder) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
