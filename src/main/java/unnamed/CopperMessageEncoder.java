/*
 * Encoder that RefineDictionary.registerMappers registers for CopperMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CopperMessageEncoder implements ValueSink {
    public static final CopperMessageEncoder INSTANCE = new CopperMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CopperMessage.class.cast(value);
    }
}
