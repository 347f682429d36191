/*
 * Encoder that RefineDictionary.registerMappers registers for BreezeMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BreezeMessageEncoder implements ValueSink {
    public static final BreezeMessageEncoder INSTANCE = new BreezeMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BreezeMessage.class.cast(value);
    }
}
