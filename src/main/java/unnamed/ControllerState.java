/*
 * The emoji state of one edit text: whether emoji processing is on, the callback waiting for the
 * emoji support to load, and the view. processTextOnEnable processes the view's text again once
 * the support is loaded.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

public abstract class ControllerState {
    public final EditText view;
    public boolean enabled = true;
    public InitCallback initCallback;

    protected ControllerState(EditText view) {
        this.view = view;
    }

    public static void processTextOnEnable(EditText view, int loadState) {
        if (loadState != 1 || view == null || !view.isAttachedToWindow()) {
            return;
        }
        Editable text = view.getEditableText();
        if (text != null) {
            EmojiCompat.a().process(text, 0, text.length());
        }
    }
}
