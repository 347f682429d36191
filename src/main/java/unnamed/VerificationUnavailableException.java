/*
 * Thrown when this phone cannot seal an upload or a dictionary file: the Android key store gives
 * no key with a key attestation, so nothing can prove the data came from the app.
 */
package unnamed;

public final class VerificationUnavailableException extends RuntimeException {
    public VerificationUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
