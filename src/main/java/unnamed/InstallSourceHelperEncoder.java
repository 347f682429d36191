/*
 * Encoder that RefineDictionary.registerMappers registers for InstallSourceHelper. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class InstallSourceHelperEncoder implements ValueSink {
    public static final InstallSourceHelperEncoder INSTANCE = new InstallSourceHelperEncoder();

    @Override
    public final void accept(Object value, Object context) {
        InstallSourceHelper.class.cast(value);
    }
}
