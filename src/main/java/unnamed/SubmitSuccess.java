/*
 * Outcome of a phrase-list upload that the server accepted; count is the number of lines sent.
 */
package unnamed;

public final class SubmitSuccess extends SubmitOutcome {
    public final int count;

    public SubmitSuccess(int count) {
        this.count = count;
    }
}
