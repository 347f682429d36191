/*
 * Encoder that RefineDictionary.registerMappers registers for VineMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class VineMessageEncoder implements ValueSink {
    public static final VineMessageEncoder INSTANCE = new VineMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        VineMessage.class.cast(value);
    }
}
