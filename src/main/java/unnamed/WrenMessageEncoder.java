/*
 * Encoder that RefineDictionary.registerMappers registers for WrenMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class WrenMessageEncoder implements ValueSink {
    public static final WrenMessageEncoder INSTANCE = new WrenMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        WrenMessage.class.cast(value);
    }
}
