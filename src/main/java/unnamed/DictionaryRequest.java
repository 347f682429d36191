/*
 * The side of DictionarySuggestionHelper that the dictionary upload task and the emoji text
 * controller read: for the upload dialog (kind 14) the activity and its theme colours, for a
 * text field (kind 4) its watcher, for the API call tracker (kind 17) its map of pending results;
 * the two slots as primary and secondary (an event to log and its transport, the upload's activity);
 * the reason and error texts of the upload.
 */
package unnamed;

public abstract class DictionaryRequest {
    public Object activity;
    public Object colors;
    public Object watcher;
    public Object pending;
    public Object primary;
    public Object secondary;

    public abstract String getReasonText(String reason);

    public abstract String getErrorText(UploadError error);

    public final String getUploadErrorMessage(VerifyFailure failure) {
        return getErrorText(failure);
    }
}
