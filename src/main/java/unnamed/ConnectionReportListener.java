/*
 * Receives the outcome (ErrorCode, 0 for success) of connecting a Play services client.
 */
package unnamed;

public interface ConnectionReportListener {
    void handleResult(ErrorCode result);

    // handleResult under the name the signed-out step (SwitchTask2 16) calls.
    default void report(ErrorCode result) {
        handleResult(result);
    }
}
