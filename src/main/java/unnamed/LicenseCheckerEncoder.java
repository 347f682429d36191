/*
 * Encoder that RefineDictionary.registerMappers registers for LicenseChecker. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class LicenseCheckerEncoder implements ValueSink {
    public static final LicenseCheckerEncoder INSTANCE = new LicenseCheckerEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LicenseChecker.class.cast(value);
    }
}
