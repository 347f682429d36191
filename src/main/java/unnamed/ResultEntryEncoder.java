/*
 * Encoder that RefineDictionary.registerMappers registers for ResultEntry. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ResultEntryEncoder implements ValueSink {
    public static final ResultEntryEncoder INSTANCE = new ResultEntryEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ResultEntry.class.cast(value);
    }
}
