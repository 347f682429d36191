/*
 * Encoder that RefineDictionary.registerMappers registers for KestrelMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class KestrelMessageEncoder implements ValueSink {
    public static final KestrelMessageEncoder INSTANCE = new KestrelMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        KestrelMessage.class.cast(value);
    }
}
