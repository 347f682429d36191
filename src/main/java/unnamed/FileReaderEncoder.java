/*
 * Encoder that RefineDictionary.registerMappers registers for FileReader. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FileReaderEncoder implements ValueSink {
    public static final FileReaderEncoder INSTANCE = new FileReaderEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FileReader.class.cast(value);
    }
}
