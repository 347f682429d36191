/*
 * The one editable factory that emoji-aware edit texts share (instance, made once under lock).
 * watcherClass is the platform's DynamicLayout watcher class, when it could be found.
 */
package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

public final class SpannableEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile SpannableEditableFactory instance;
    public static Class watcherClass;

    @Override
    public final Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
