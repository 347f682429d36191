/*
 * Why a dictionary upload stopped: code ("nothing", "mismatch", "network" or the server's
 * result such as "too_large", "seal", "limit", "version", "invalid"), the entry line the server
 * named (0 when none), and how far the upload got.
 */
package unnamed;

public abstract class UploadError extends VerifyResult {
    public final String code;
    public final int line;
    public final UploadProgress progress;
    // The server's reason for the named line, null when none.
    public String detail;

    protected UploadError(String code, UploadProgress progress, int line) {
        this.code = code;
        this.line = line;
        this.progress = progress;
    }
}
