/*
 * Encoder that RefineDictionary.registerMappers registers for ElmMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ElmMessageEncoder implements ValueSink {
    public static final ElmMessageEncoder INSTANCE = new ElmMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ElmMessage.class.cast(value);
    }
}
