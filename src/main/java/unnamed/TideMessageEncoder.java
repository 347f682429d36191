/*
 * Encoder that RefineDictionary.registerMappers registers for TideMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class TideMessageEncoder implements ValueSink {
    public static final TideMessageEncoder INSTANCE = new TideMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TideMessage.class.cast(value);
    }
}
