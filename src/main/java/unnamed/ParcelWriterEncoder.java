/*
 * Encoder that RefineDictionary.registerMappers registers for ParcelWriter. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ParcelWriterEncoder implements ValueSink {
    public static final ParcelWriterEncoder INSTANCE = new ParcelWriterEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ParcelWriter.class.cast(value);
    }
}
