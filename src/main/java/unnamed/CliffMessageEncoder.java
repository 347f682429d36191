/*
 * Encoder that RefineDictionary.registerMappers registers for CliffMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CliffMessageEncoder implements ValueSink {
    public static final CliffMessageEncoder INSTANCE = new CliffMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CliffMessage.class.cast(value);
    }
}
