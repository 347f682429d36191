/*
 * Encoder that RefineDictionary.registerMappers registers for KnollMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class KnollMessageEncoder implements ValueSink {
    public static final KnollMessageEncoder INSTANCE = new KnollMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        KnollMessage.class.cast(value);
    }
}
