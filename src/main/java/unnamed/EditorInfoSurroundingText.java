/*
 * Puts the text around the input cursor and the selection bounds into an EditorInfo's extras
 * bundle, under the androidx EditorInfoCompat key names, so that they travel with the EditorInfo.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoSurroundingText {
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        // Creates the bundle only when it is missing, so extras a caller set earlier are kept.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // A null text is stored as null; any other text goes in as a new SpannableStringBuilder
        // copy of the sequence.
        SpannableStringBuilder spannableStringBuilder = charSequence != null ? new SpannableStringBuilder(charSequence) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        // Selection head and end are stored exactly as given, with no range check against the
        // text.
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }
}
