/*
 * Encoder that RefineDictionary.registerMappers registers for MetadataReader. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MetadataReaderEncoder implements ValueSink {
    public static final MetadataReaderEncoder INSTANCE = new MetadataReaderEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MetadataReader.class.cast(value);
    }
}
