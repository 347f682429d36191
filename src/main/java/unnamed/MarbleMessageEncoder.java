/*
 * Encoder that RefineDictionary.registerMappers registers for MarbleMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MarbleMessageEncoder implements ValueSink {
    public static final MarbleMessageEncoder INSTANCE = new MarbleMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MarbleMessage.class.cast(value);
    }
}
