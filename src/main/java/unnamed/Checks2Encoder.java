/*
 * Encoder that RefineDictionary.registerMappers registers for Checks2. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class Checks2Encoder implements ValueSink {
    public static final Checks2Encoder INSTANCE = new Checks2Encoder();

    @Override
    public final void accept(Object value, Object context) {
        Checks2.class.cast(value);
    }
}
