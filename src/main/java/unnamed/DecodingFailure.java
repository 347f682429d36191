/*
 * Thrown when encoded text is not valid in its encoding (a character outside the alphabet or an
 * impossible length).
 */
package unnamed;

import java.io.IOException;

public final class DecodingFailure extends IOException {
    public DecodingFailure(String message) {
        super(message);
    }
}
