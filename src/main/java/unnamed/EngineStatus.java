/*
 * Lists the five states an engine can be in, from READY to NO_ENGINE.
 */
package unnamed;

public enum EngineStatus {
    READY,
    ONLINE_ONLY,
    NOT_DOWNLOADED,
    NOT_SUPPORTED,
    NO_ENGINE
}
