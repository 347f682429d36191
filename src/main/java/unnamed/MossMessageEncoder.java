/*
 * Encoder that RefineDictionary.registerMappers registers for MossMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MossMessageEncoder implements ValueSink {
    public static final MossMessageEncoder INSTANCE = new MossMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MossMessage.class.cast(value);
    }
}
