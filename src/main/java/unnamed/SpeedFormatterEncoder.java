/*
 * Encoder that RefineDictionary.registerMappers registers for SpeedFormatter. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SpeedFormatterEncoder implements ValueSink {
    public static final SpeedFormatterEncoder INSTANCE = new SpeedFormatterEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SpeedFormatter.class.cast(value);
    }
}
