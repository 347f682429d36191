/*
 * Encoder that RefineDictionary.registerMappers registers for SwanMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SwanMessageEncoder implements ValueSink {
    public static final SwanMessageEncoder INSTANCE = new SwanMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SwanMessage.class.cast(value);
    }
}
