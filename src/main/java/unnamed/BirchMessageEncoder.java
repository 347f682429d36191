/*
 * Encoder that RefineDictionary.registerMappers registers for BirchMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BirchMessageEncoder implements ValueSink {
    public static final BirchMessageEncoder INSTANCE = new BirchMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BirchMessage.class.cast(value);
    }
}
