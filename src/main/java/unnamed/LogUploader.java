/*
 * Sends the diagnostic log with the user's note through DiagnosticReporter.sendDiagnostic and
 * turns its outcome into what the log screen shows: SendSuccess with the log number the server
 * gave, or SendFailure with the reason (attest, seal, limit, version, network ...).
 */
package unnamed;

import android.content.Context;

public final class LogUploader {
    private LogUploader() {
    }

    public static LogSendResult send(Context context, String note, String log) {
        SubmitResult result = DiagnosticReporter.sendDiagnostic(context, note, log);
        if (result instanceof SuccessResult) {
            return new SendSuccess(((SuccessResult) result).number);
        }
        return new SendFailure(((ErrorResult) result).reason);
    }
}
