/*
 * Encoder that RefineDictionary.registerMappers registers for CapeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CapeMessageEncoder implements ValueSink {
    public static final CapeMessageEncoder INSTANCE = new CapeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CapeMessage.class.cast(value);
    }
}
