/*
 * Thin BinderProxyBase subclass that passes the binder, string and byte unchanged to its parent
 * constructor.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase {
    public ServiceProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
