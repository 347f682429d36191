/*
 * Encoder that RefineDictionary.registerMappers registers for CraneMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CraneMessageEncoder implements ValueSink {
    public static final CraneMessageEncoder INSTANCE = new CraneMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CraneMessage.class.cast(value);
    }
}
