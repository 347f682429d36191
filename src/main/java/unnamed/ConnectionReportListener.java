/*
 * Receives the outcome (ErrorCode, 0 for success) of connecting a Play services client.
 */
package unnamed;

public interface ConnectionReportListener {
    void handleResult(ErrorCode result);
}
