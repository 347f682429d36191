/*
 * The body of a GuardProbeService start: runs the guard probe, which records its result in
 * files/guard/probe, then stops the service for the start id it was given. Kind 1 is the only
 * kind the service uses.
 */
package unnamed;

import local.pddassistant.Guard;
import local.pddassistant.GuardProbeService;

public final class ProbeTask implements Runnable {
    public final byte kind;
    public final Object service;
    public final int startId;

    public ProbeTask(Object service, int startId, byte kind) {
        this.kind = kind;
        this.service = service;
        this.startId = startId;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                GuardProbeService probeService = (GuardProbeService) service;
                try {
                    Guard.runProbe(probeService);
                } finally {
                    // Stops only if no later start arrived meanwhile.
                    probeService.stopSelf(startId);
                }
            }
        }
    }
}
