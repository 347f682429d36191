/*
 * Encoder that ServiceRegistry.registerEncoders registers for UiLanguageHelper. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder158 implements ValueSink {
    public static final ProtoEncoder158 INSTANCE = new ProtoEncoder158();

    @Override
    public final void accept(Object value, Object context) {
        UiLanguageHelper.class.cast(value);
    }
}
