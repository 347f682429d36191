/*
 * The side of DictionarySuggestionHelper that the dictionary upload task and the emoji text
 * controller read: for the upload dialog (kind 14) the activity and its theme colours, for a
 * text field (kind 4) its watcher; the reason and error texts of the upload.
 */
package unnamed;

public abstract class DictionaryRequest {
    public Object activity;
    public Object colors;
    public Object watcher;

    public abstract String getReasonText(String reason);

    public abstract String getErrorText(UploadError error);

    public final String getUploadErrorMessage(VerifyFailure failure) {
        return getErrorText(failure);
    }
}
