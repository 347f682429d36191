/*
 * Ends the screen-sharing service when the system stops its media projection (the user revoked
 * it, or another app took the screen).
 */
package unnamed;

import android.media.projection.MediaProjection;

import local.pddassistant.CastService;

public final class ProjectionCallback extends MediaProjection.Callback {
    public final CastService service;

    public ProjectionCallback(CastService service) {
        this.service = service;
    }

    @Override
    public final void onStop() {
        Diagnostics.logInfo("PDDC", "трансляция остановлена системой");
        service.stopSelf();
    }
}
