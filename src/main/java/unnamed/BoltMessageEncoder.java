/*
 * Encoder that RefineDictionary.registerMappers registers for BoltMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BoltMessageEncoder implements ValueSink {
    public static final BoltMessageEncoder INSTANCE = new BoltMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BoltMessage.class.cast(value);
    }
}
