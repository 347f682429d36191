/*
 * Holds one shared TagLogger built with a fixed tag and byte 1.
 */
package unnamed;

public abstract class VerificationUtils {
    public static final TagLogger LOG = new TagLogger("PhoneskyVerificationUtils", (byte) 1);
}
