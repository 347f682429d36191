/*
 * Encoder that RefineDictionary.registerMappers registers for CairnMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class CairnMessageEncoder implements ValueSink {
    public static final CairnMessageEncoder INSTANCE = new CairnMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CairnMessage.class.cast(value);
    }
}
