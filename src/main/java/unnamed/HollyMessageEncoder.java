/*
 * Encoder that RefineDictionary.registerMappers registers for HollyMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HollyMessageEncoder implements ValueSink {
    public static final HollyMessageEncoder INSTANCE = new HollyMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HollyMessage.class.cast(value);
    }
}
