/*
 * The outcome of an upload to the developer's server (DiagnosticReporter.sendDiagnostic): a
 * SuccessResult with the number the server gave it, or an ErrorResult with the reason it failed.
 */
package unnamed;

public interface SubmitResult {
}
