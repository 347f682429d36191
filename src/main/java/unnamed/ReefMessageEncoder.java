/*
 * Encoder that RefineDictionary.registerMappers registers for ReefMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ReefMessageEncoder implements ValueSink {
    public static final ReefMessageEncoder INSTANCE = new ReefMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ReefMessage.class.cast(value);
    }
}
