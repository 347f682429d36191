/*
 * The end of a report upload: ReportSuccess with the report number or ReportFailure with the
 * reason.
 */
package unnamed;

public abstract class ReportOutcome {
}
