/*
 * Encoder that RefineDictionary.registerMappers registers for ThornMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ThornMessageEncoder implements ValueSink {
    public static final ThornMessageEncoder INSTANCE = new ThornMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ThornMessage.class.cast(value);
    }
}
