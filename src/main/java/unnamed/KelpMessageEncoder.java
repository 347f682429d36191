/*
 * Encoder that RefineDictionary.registerMappers registers for KelpMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class KelpMessageEncoder implements ValueSink {
    public static final KelpMessageEncoder INSTANCE = new KelpMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        KelpMessage.class.cast(value);
    }
}
