/*
 * Encoder that RefineDictionary.registerMappers registers for DeltaMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class DeltaMessageEncoder implements ValueSink {
    public static final DeltaMessageEncoder INSTANCE = new DeltaMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DeltaMessage.class.cast(value);
    }
}
