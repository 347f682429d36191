/*
 * Outcome of a speed-test report upload that the server accepted, with the report id it gave.
 */
package unnamed;

public final class ReportSuccess extends ReportOutcome {
    public final long id;

    public ReportSuccess(long id) {
        this.id = id;
    }
}
