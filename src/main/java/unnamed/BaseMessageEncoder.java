/*
 * Encoder that AppComponents.registerFactories registers for BaseMessage. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class BaseMessageEncoder implements ValueSink {
    public static final BaseMessageEncoder INSTANCE = new BaseMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BaseMessage.class.cast(value);
    }
}
