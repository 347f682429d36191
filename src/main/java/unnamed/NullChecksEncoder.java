/*
 * Encoder that RefineDictionary.registerMappers registers for NullChecks. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class NullChecksEncoder implements ValueSink {
    public static final NullChecksEncoder INSTANCE = new NullChecksEncoder();

    @Override
    public final void accept(Object value, Object context) {
        NullChecks.class.cast(value);
    }
}
