/*
 * Encoder that RefineDictionary.registerMappers registers for PlumeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SearchEntryChecker implements ValueSink {
    public static final SearchEntryChecker INSTANCE = new SearchEntryChecker();

    @Override
    public final void accept(Object value, Object context) {
        PlumeMessage.class.cast(value);
    }
}
