/*
 * Encoder that RefineDictionary.registerMappers registers for BrookMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BrookMessageEncoder implements ValueSink {
    public static final BrookMessageEncoder INSTANCE = new BrookMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BrookMessage.class.cast(value);
    }
}
