/*
 * Diagnostic-log upload that failed, with its reason code (attest, seal, limit, version, network,
 * or the server's own word).
 */
package unnamed;

public final class SendFailure extends LogSendResult {
    public final String reason;

    public SendFailure(String reason) {
        this.reason = reason;
    }
}
