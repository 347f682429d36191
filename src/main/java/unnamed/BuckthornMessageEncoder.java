/*
 * Encoder that RefineDictionary.registerMappers registers for BuckthornMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BuckthornMessageEncoder implements ValueSink {
    public static final BuckthornMessageEncoder INSTANCE = new BuckthornMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BuckthornMessage.class.cast(value);
    }
}
