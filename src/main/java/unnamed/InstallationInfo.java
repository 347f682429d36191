/*
 * The installation this app instance registered under (its id).
 */
package unnamed;

public final class InstallationInfo {
    public final String id;

    public InstallationInfo(String id) {
        this.id = id;
    }
}
