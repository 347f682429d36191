/*
 * Watches an edit text and has the emoji support process each changed range, when processing is
 * on and the support has loaded.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditTextWatcher extends ControllerState implements TextWatcher {
    public EditTextWatcher(EditTextHost host) {
        super(host);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.view.isInEditMode() || !this.enabled || before > count || !(text instanceof Editable)) {
            return;
        }
        EmojiCompat support = EmojiCompat.j;
        if (support != null && support.loadState() == 1) {
            support.process(text, start, start + count);
        }
    }

    @Override
    public final void afterTextChanged(Editable text) {
    }
}
