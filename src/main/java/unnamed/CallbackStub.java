/*
 * The binder a remote service answers a call through: transaction 1 carries a status code
 * (0 is success) and completes the call's result with it.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class CallbackStub extends Binder {
    public final ModelBinder callback;

    public CallbackStub(ModelBinder callback) {
        this.callback = callback;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int status = data.readInt();
        if (status == 0) {
            this.callback.setResult(null);
        } else {
            this.callback.setException(new FailureResult(new Status(status, null)));
        }
        return true;
    }
}
