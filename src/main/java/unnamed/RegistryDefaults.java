/*
 * The shared default of the message factory registry: MultiWrapper reads it before it builds the
 * default pair of factories.
 */
package unnamed;

public final class RegistryDefaults {
    public static final RegistryDefaults INSTANCE = new RegistryDefaults();

    private RegistryDefaults() {
    }
}
