/*
 * Encoder that RefineDictionary.registerMappers registers for OpalMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class OpalMessageEncoder implements ValueSink {
    public static final OpalMessageEncoder INSTANCE = new OpalMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        OpalMessage.class.cast(value);
    }
}
