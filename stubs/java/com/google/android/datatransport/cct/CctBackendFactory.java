/*
 * Stand-in for the telemetry transport's CCT backend factory (stubs/): the class that the backend
 * registry looks up by name and creates with its no-argument constructor. Telemetry is not rebuilt
 * here; the factory builds no backend and sends nothing.
 */
package com.google.android.datatransport.cct;

public final class CctBackendFactory {
    public CctBackendFactory() {
    }
}
