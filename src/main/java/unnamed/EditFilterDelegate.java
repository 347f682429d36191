/*
 * Forwards filter and state calls to a PasswordFilterController only while EmojiCompat.j is
 * non-null; until then applyFilters returns the given array unchanged and setEnabled is ignored.
 */
package unnamed;

import android.text.InputFilter;

public final class EditFilterDelegate extends InputFilterController {
    public final PasswordFilterController delegate;

    public EditFilterDelegate(EditTextHost host) {
        this.delegate = new PasswordFilterController(host);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] customFilters) {
        return EmojiCompat.j == null ? customFilters : this.delegate.applyFilters(customFilters);
    }

    @Override
    public final void setEnabled(boolean z) {
        if (EmojiCompat.j == null) {
            return;
        }
        delegate.setEnabled(z);
    }

    @Override
    public final void setReadOnly(boolean z) {
        // Unlike setEnabled, the value is not dropped when EmojiCompat.j is null: it is written
        // into the delegate's enabled field.
        boolean supportsForwardedSymbols = EmojiCompat.j != null;
        PasswordFilterController passwordFilterController = this.delegate;
        if (!supportsForwardedSymbols) {
            // Not configured yet: only remember the value.
            passwordFilterController.enabled = z;
        } else {
            passwordFilterController.setReadOnly(z);
        }
    }
}
