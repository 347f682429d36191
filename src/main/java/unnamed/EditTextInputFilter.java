/*
 * The input filter of an emoji-aware edit text: typed or pasted text goes through the emoji
 * support once it has loaded; before that the text is kept as typed.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EditTextInputFilter implements InputFilter {
    public final TextView textView;

    public EditTextInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.textView.isInEditMode()) {
            return source;
        }
        EmojiCompat support = EmojiCompat.j;
        if (support == null || support.loadState() != 1) {
            return null;
        }
        boolean whole = start == 0 && end == source.length();
        CharSequence text = whole ? source : source.subSequence(start, end);
        return support.process(text, 0, text.length());
    }
}
