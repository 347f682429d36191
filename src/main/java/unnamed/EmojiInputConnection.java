/*
 * Wraps an InputConnection so that deletions go through DictionarySuggestionHelper.deleteSpanRange
 * first. The wrapped connection's own deletion runs only when that call returns false. The
 * constructor also writes a metadata version and a replaceAll flag into the editor's extras, but
 * only while EmojiCompat.j is non-null and the instance reports load state 1.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final ModelTaskKind emojiHelper;
    public final EditorHost editor;

    public EmojiInputConnection(EditorHost editor, InputConnection ic, EditorInfo editorInfo) {
        super(ic, false);
        ModelTaskKind emojiHelper = new ModelTaskKind((byte) 5);
        this.editor = editor;
        this.emojiHelper = emojiHelper;
        // The fields are assigned above this point, so the early returns below still leave a
        // working wrapper; when editorInfo is null, nothing is written to the extras.
        EmojiCompat current = EmojiCompat.j;
        if (current != null) {
            EmojiCompat instance = EmojiCompat.a();
            if (instance.getLoadState() == 1) {
                if (editorInfo == null) {
                    return;
                }
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                yq metadataRepo = instance.e;
                metadataRepo.getClass();
                BaseBundle baseBundle = editorInfo.extras;
                kn metadataRoot = (vo) ((ql2) metadataRepo.c).a;
                // When the returned offset is 0, version 0 is stored without reading the buffer;
                // otherwise the int is read at that offset plus metadataRoot.a.
                int __offset = metadataRoot.a(4);
                baseBundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", __offset != 0 ? ((ByteBuffer) metadataRoot.d).getInt(__offset + metadataRoot.a) : 0);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = this.editor.getEditableText();
        ModelTaskKind emojiHelper = this.emojiHelper;
        emojiHelper.getClass();
        // The final argument is false here and true in the code-point variant below; a true result
        // means the wrapped connection's deletion is never called.
        return DictionarySuggestionHelper.deleteSpanRange(this, editableText, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.editor.getEditableText();
        ModelTaskKind emojiHelper = this.emojiHelper;
        emojiHelper.getClass();
        return DictionarySuggestionHelper.deleteSpanRange(this, editableText, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
