/*
 * A call of a Play services API client, queued until the client is connected (type is the kind
 * of call). A failed call ends with a Status (onFailure, also named setFailure) or a runtime
 * exception (onException, also named setException): a task overrides one name of each pair and
 * the other hands on to it. A call that needs no optional features neither auto-resolves nor
 * names any; toStatus turns a binder failure into the Status the call fails with.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiTask {
    public final int type;

    public ApiTask(int type) {
        this.type = type;
    }

    public static Status toStatus(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    public void onFailure(Status status) {
        setFailure(status);
    }

    public void setFailure(Status status) {
        onFailure(status);
    }

    public void onException(RuntimeException exception) {
        setException(exception);
    }

    public void setException(RuntimeException exception) {
        onException(exception);
    }

    public boolean isAutoResolving(ModelControl control) {
        return false;
    }

    public BundleItem[] getFeatures(ModelControl control) {
        return null;
    }

    // Runs the call on the connected client.
    public void run(ModelControl control) {
        throw new UnsupportedOperationException(getClass().getName() + " runs on a ClientRequest");
    }

    public void doExecute(ClientRequest request) throws DeadObjectException {
        throw new UnsupportedOperationException(getClass().getName() + " runs on a ModelControl");
    }

    // Records the call among the request's pending results until it completes.
    public void track(DictionaryRequest request, boolean flag) {
    }
}
