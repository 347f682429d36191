/*
 * Encoder that RefineDictionary.registerMappers registers for CrestMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CrestMessageEncoder implements ValueSink {
    public static final CrestMessageEncoder INSTANCE = new CrestMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CrestMessage.class.cast(value);
    }
}
