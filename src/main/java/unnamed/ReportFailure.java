/*
 * Outcome of a speed-test report upload that failed, with its reason code.
 */
package unnamed;

public final class ReportFailure extends ReportOutcome {
    public final String reason;

    public ReportFailure(String reason) {
        this.reason = reason;
    }
}
