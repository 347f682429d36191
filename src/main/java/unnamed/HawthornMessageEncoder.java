/*
 * Encoder that RefineDictionary.registerMappers registers for HawthornMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class HawthornMessageEncoder implements ValueSink {
    public static final HawthornMessageEncoder INSTANCE = new HawthornMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HawthornMessage.class.cast(value);
    }
}
