/*
 * Encoder that RefineDictionary.registerMappers registers for DawnMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class DawnMessageEncoder implements ValueSink {
    public static final DawnMessageEncoder INSTANCE = new DawnMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DawnMessage.class.cast(value);
    }
}
