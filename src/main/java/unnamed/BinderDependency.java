/*
 * Passes binder, descriptor and kind unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderDependency extends BinderProxyBase {

    public BinderDependency(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
