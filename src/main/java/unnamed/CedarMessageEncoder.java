/*
 * Encoder that RefineDictionary.registerMappers registers for CedarMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CedarMessageEncoder implements ValueSink {
    public static final CedarMessageEncoder INSTANCE = new CedarMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CedarMessage.class.cast(value);
    }
}
