/*
 * Encoder that RefineDictionary.registerMappers registers for InputFilterController. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class InputFilterControllerEncoder implements ValueSink {
    public static final InputFilterControllerEncoder INSTANCE = new InputFilterControllerEncoder();

    @Override
    public final void accept(Object value, Object context) {
        InputFilterController.class.cast(value);
    }
}
