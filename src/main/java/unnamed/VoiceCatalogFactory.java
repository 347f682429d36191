/*
 * Creates the VoiceCatalog a ServiceHolder keeps.
 */
package unnamed;

public abstract class VoiceCatalogFactory {
    public static VoiceCatalog create() {
        return new VoiceCatalog();
    }
}
