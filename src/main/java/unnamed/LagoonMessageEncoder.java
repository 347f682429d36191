/*
 * Encoder that RefineDictionary.registerMappers registers for LagoonMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class LagoonMessageEncoder implements ValueSink {
    public static final LagoonMessageEncoder INSTANCE = new LagoonMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LagoonMessage.class.cast(value);
    }
}
