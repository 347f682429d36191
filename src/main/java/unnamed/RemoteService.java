/*
 * The interface of a remote service reached through a binder.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
