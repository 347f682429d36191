/*
 * Encoder that RefineDictionary.registerMappers registers for CometMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CometMessageEncoder implements ValueSink {
    public static final CometMessageEncoder INSTANCE = new CometMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CometMessage.class.cast(value);
    }
}
