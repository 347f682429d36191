/*
 * Encoder that RefineDictionary.registerMappers registers for EstuaryMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class EstuaryMessageEncoder implements ValueSink {
    public static final EstuaryMessageEncoder INSTANCE = new EstuaryMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EstuaryMessage.class.cast(value);
    }
}
