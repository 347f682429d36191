/*
 * Encoder that RefineDictionary.registerMappers registers for HillMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HillMessageEncoder implements ValueSink {
    public static final HillMessageEncoder INSTANCE = new HillMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HillMessage.class.cast(value);
    }
}
