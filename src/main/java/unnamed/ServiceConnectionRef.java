/*
 * A connection to a bound service that ServiceRegistry.unbind releases.
 */
package unnamed;

import android.content.ServiceConnection;

public interface ServiceConnectionRef extends ServiceConnection {
}
