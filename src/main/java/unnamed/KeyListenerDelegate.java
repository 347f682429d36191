/*
 * Wraps another KeyListener and forwards every call to it. The one exception is key-downs for
 * Delete and Forward Delete, which first go to DictionarySuggestionHelper.handleSpanDelete.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerDelegate implements KeyListener {
    public final KeyListener delegate;

    public KeyListenerDelegate(KeyListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        boolean result = false;
        boolean b = false;
        // 67 is KeyEvent.KEYCODE_DEL and 112 is KEYCODE_FORWARD_DEL. The boolean gives
        // handleSpanDelete the direction, with true meaning forward.
        switch (keyCode) {
            case 112: {
                b = DictionarySuggestionHelper.handleSpanDelete(text, event, true);
                break;
            }
            case 67: {
                b = DictionarySuggestionHelper.handleSpanDelete(text, event, false);
                break;
            }
        }
        // When the helper handled the delete, meta state is adjusted as after a normal keypress
        // and the delegate never sees the key. Otherwise the delegate decides, and it also handles
        // every other key code.
        if (b) {
            result = true;
            MetaKeyKeyListener.adjustMetaAfterKeypress(text);
        } else {
            result = this.delegate.onKeyDown(view, text, keyCode, event);
        }
        return result;
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }
}
