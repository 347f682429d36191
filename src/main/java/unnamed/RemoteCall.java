/*
 * The body of a remote API call: it calls the client and completes the result.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(ApiClient client, ModelBinder result) throws RemoteException;
}
