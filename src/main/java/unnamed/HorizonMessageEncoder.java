/*
 * Encoder that RefineDictionary.registerMappers registers for HorizonMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HorizonMessageEncoder implements ValueSink {
    public static final HorizonMessageEncoder INSTANCE = new HorizonMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HorizonMessage.class.cast(value);
    }
}
