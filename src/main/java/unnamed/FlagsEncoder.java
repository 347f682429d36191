/*
 * Encoder that RefineDictionary.registerMappers registers for Flags. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FlagsEncoder implements ValueSink {
    public static final FlagsEncoder INSTANCE = new FlagsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        Flags.class.cast(value);
    }
}
