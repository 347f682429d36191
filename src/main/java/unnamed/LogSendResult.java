/*
 * Outcome of a diagnostic-log upload: SendSuccess or SendFailure.
 */
package unnamed;

public abstract class LogSendResult {
}
