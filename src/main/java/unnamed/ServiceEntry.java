/*
 * A named service entry; ServiceRegistry.nameOf reads its name.
 */
package unnamed;

public final class ServiceEntry {
    public final String name;

    public ServiceEntry(String name) {
        this.name = name;
    }
}
