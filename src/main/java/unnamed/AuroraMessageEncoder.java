/*
 * Encoder that RefineDictionary.registerMappers registers for AuroraMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class AuroraMessageEncoder implements ValueSink {
    public static final AuroraMessageEncoder INSTANCE = new AuroraMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        AuroraMessage.class.cast(value);
    }
}
