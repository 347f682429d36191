/*
 * The settings a Play services client controller is given.
 */
package unnamed;

public final class ControllerConfig {
    public final String name;
    public final int version;

    public ControllerConfig(String name, int version) {
        this.name = name;
        this.version = version;
    }
}
