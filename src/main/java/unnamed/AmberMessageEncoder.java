/*
 * Encoder that RefineDictionary.registerMappers registers for AmberMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class AmberMessageEncoder implements ValueSink {
    public static final AmberMessageEncoder INSTANCE = new AmberMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AmberMessage.class.cast(value);
    }
}
