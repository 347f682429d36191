/*
 * Outcome of a phrase-list upload that failed; reason is the server's or the local reason code.
 */
package unnamed;

public final class SubmitFailure extends SubmitOutcome {
    public final String reason;

    public SubmitFailure(String reason) {
        this.reason = reason;
    }
}
