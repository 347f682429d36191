/*
 * Encoder that RefineDictionary.registerMappers registers for SpruceMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SpruceMessageEncoder implements ValueSink {
    public static final SpruceMessageEncoder INSTANCE = new SpruceMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SpruceMessage.class.cast(value);
    }
}
