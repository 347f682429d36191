/*
 * A binder proxy typed as BinderInterface that passes its arguments to BinderProxyBase and adds no
 * members.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy2 extends BinderProxyBase implements BinderInterface {
    public ServiceProxy2(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
