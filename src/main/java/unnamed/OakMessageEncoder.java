/*
 * Encoder that RefineDictionary.registerMappers registers for OakMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class OakMessageEncoder implements ValueSink {
    public static final OakMessageEncoder INSTANCE = new OakMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OakMessage.class.cast(value);
    }
}
