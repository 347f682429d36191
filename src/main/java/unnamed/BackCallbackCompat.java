/*
 * Thin wrappers over the platform's OnBackInvoked API that pass dispatcher and callback as Object,
 * so callers can hold them without naming those types. Callbacks are registered at
 * PRIORITY_OVERLAY. unregister must receive the same callback object that was registered, so keep
 * the one toCallback returned.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher findDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback toCallback(Runnable action) {
        Runnable r = action;
        return r::run;
    }

    public static void register(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
    }

    public static void unregister(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
