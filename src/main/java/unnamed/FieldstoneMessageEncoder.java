/*
 * Encoder that RefineDictionary.registerMappers registers for FieldstoneMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FieldstoneMessageEncoder implements ValueSink {
    public static final FieldstoneMessageEncoder INSTANCE = new FieldstoneMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FieldstoneMessage.class.cast(value);
    }
}
