/*
 * A signing certificate a package must carry to be trusted, by its bytes. It equals a
 * SignatureHolder (or another KnownSignature) with the same bytes.
 */
package unnamed;

import java.util.Arrays;

public class KnownSignature {
    public final byte[] certificate;

    public KnownSignature(byte[] certificate) {
        this.certificate = certificate;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof SignatureHolder) {
            return Arrays.equals(certificate, ((SignatureHolder) other).bytes);
        }
        return other instanceof KnownSignature && Arrays.equals(certificate, ((KnownSignature) other).certificate);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(certificate);
    }
}
