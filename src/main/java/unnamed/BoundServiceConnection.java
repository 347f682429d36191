/*
 * Abstract base that is both a Controller and an Android ServiceConnection, adding no members of
 * its own.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection implements Controller, ServiceConnection {}
