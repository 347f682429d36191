/*
 * A dictionary upload that stopped: the UploadError code, the queue state at that point, the
 * entry line the server named and the server's reason for it (why, null when none).
 */
package unnamed;

public final class VerifyFailure extends UploadError {
    public final SubmitState state;
    public final int entry;
    public final String why;

    public VerifyFailure(String code, SubmitState state, int entry, String why) {
        super(code, state, entry);
        this.state = state;
        this.entry = entry;
        this.why = why;
        this.detail = why;
    }
}
