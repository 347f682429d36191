/*
 * Encoder that RefineDictionary.registerMappers registers for OasisMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class OasisMessageEncoder implements ValueSink {
    public static final OasisMessageEncoder INSTANCE = new OasisMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OasisMessage.class.cast(value);
    }
}
