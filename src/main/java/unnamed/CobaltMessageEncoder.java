/*
 * Encoder that RefineDictionary.registerMappers registers for CobaltMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CobaltMessageEncoder implements ValueSink {
    public static final CobaltMessageEncoder INSTANCE = new CobaltMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CobaltMessage.class.cast(value);
    }
}
