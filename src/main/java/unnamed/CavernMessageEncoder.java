/*
 * Encoder that RefineDictionary.registerMappers registers for CavernMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CavernMessageEncoder implements ValueSink {
    public static final CavernMessageEncoder INSTANCE = new CavernMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CavernMessage.class.cast(value);
    }
}
