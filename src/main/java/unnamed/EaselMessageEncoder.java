/*
 * Encoder that RefineDictionary.registerMappers registers for EaselMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class EaselMessageEncoder implements ValueSink {
    public static final EaselMessageEncoder INSTANCE = new EaselMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EaselMessage.class.cast(value);
    }
}
