/*
 * Encoder that RefineDictionary.registerMappers registers for ColorItemFactory. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ColorItemFactoryEncoder implements ValueSink {
    public static final ColorItemFactoryEncoder INSTANCE = new ColorItemFactoryEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ColorItemFactory.class.cast(value);
    }
}
