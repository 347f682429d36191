/*
 * A failure of the on-device translation models (metadata, download or loading), with a numeric
 * error code as ML Kit reports it (13: the model or its data is missing).
 */
package unnamed;

public final class ModelDirectoryException extends Exception {
    public final int code;

    public ModelDirectoryException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ModelDirectoryException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
