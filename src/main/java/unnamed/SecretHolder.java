/*
 * Builds one static token from two Base64-decoded byte arrays when the class loads.
 */
package unnamed;

import android.util.Base64;

public abstract class SecretHolder {
    public static final MultiWrapper token;

    static {
        byte[] first = Base64.decode("", 3);
        byte[] second = Base64.decode("", 3);
        byte[] xor = new byte[first.length];

        // XORs the arrays byte by byte over the length of the first one, then re-encodes the
        // result without padding or line breaks and wraps it with type code 28.
        for (int i = 0; i < first.length; i++) {
            xor[i] = (byte) (first[i] ^ second[i]);
        }

        String byteToString = Base64.encodeToString(xor, Base64.NO_PADDING | Base64.NO_WRAP);

        token = new MultiWrapper(byteToString, (byte) 28);
    }
}
