/*
 * Encoder that RefineDictionary.registerMappers registers for CrystalMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CrystalMessageEncoder implements ValueSink {
    public static final CrystalMessageEncoder INSTANCE = new CrystalMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CrystalMessage.class.cast(value);
    }
}
