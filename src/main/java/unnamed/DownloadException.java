/*
 * A model download or model list request that failed, with the reason.
 */
package unnamed;

public final class DownloadException extends RuntimeException {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
