/*
 * Encoder that RefineDictionary.registerMappers registers for QuartzMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class QuartzMessageEncoder implements ValueSink {
    public static final QuartzMessageEncoder INSTANCE = new QuartzMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        QuartzMessage.class.cast(value);
    }
}
