/*
 * Encoder that RefineDictionary.registerMappers registers for ExportFiles. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ExportFilesEncoder implements ValueSink {
    public static final ExportFilesEncoder INSTANCE = new ExportFilesEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ExportFiles.class.cast(value);
    }
}
