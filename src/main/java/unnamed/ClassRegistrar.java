/*
 * Encoder that RefineDictionary.registerMappers registers for SaddleMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ClassRegistrar implements ValueSink {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    @Override
    public final void accept(Object value, Object context) {
        SaddleMessage.class.cast(value);
    }
}
