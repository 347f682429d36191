/*
 * Encoder that RefineDictionary.registerMappers registers for SubmitResult. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SubmitResultEncoder implements ValueSink {
    public static final SubmitResultEncoder INSTANCE = new SubmitResultEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SubmitResult.class.cast(value);
    }
}
