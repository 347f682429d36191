/*
 * Diagnostic-log upload the server accepted, with the log id it gave.
 */
package unnamed;

public final class SendSuccess extends LogSendResult {
    public final long id;

    public SendSuccess(long id) {
        this.id = id;
    }
}
