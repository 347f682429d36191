/*
 * Encoder that RefineDictionary.registerMappers registers for FireflyMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FireflyMessageEncoder implements ValueSink {
    public static final FireflyMessageEncoder INSTANCE = new FireflyMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FireflyMessage.class.cast(value);
    }
}
