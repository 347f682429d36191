/*
 * Encoder that RefineDictionary.registerMappers registers for OnyxMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class OnyxMessageEncoder implements ValueSink {
    public static final OnyxMessageEncoder INSTANCE = new OnyxMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OnyxMessage.class.cast(value);
    }
}
