/*
 * Encoder that RefineDictionary.registerMappers registers for OsierMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class OsierMessageEncoder implements ValueSink {
    public static final OsierMessageEncoder INSTANCE = new OsierMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OsierMessage.class.cast(value);
    }
}
