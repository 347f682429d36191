/*
 * Encoder that RefineDictionary.registerMappers registers for MeadowMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MeadowMessageEncoder implements ValueSink {
    public static final MeadowMessageEncoder INSTANCE = new MeadowMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MeadowMessage.class.cast(value);
    }
}
