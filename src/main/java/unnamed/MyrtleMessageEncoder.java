/*
 * Encoder that RefineDictionary.registerMappers registers for MyrtleMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MyrtleMessageEncoder implements ValueSink {
    public static final MyrtleMessageEncoder INSTANCE = new MyrtleMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MyrtleMessage.class.cast(value);
    }
}
