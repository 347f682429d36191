/*
 * Encoder that RefineDictionary.registerMappers registers for VerifyResult. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class VerifyResultEncoder implements ValueSink {
    public static final VerifyResultEncoder INSTANCE = new VerifyResultEncoder();

    @Override
    public final void accept(Object value, Object context) {
        VerifyResult.class.cast(value);
    }
}
