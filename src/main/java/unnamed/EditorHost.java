/*
 * The edit text behind an emoji-aware input connection.
 */
package unnamed;

import android.text.Editable;

public interface EditorHost {
    Editable getEditableText();
}
