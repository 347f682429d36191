/*
 * Encoder that RefineDictionary.registerMappers registers for JasperMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class JasperMessageEncoder implements ValueSink {
    public static final JasperMessageEncoder INSTANCE = new JasperMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        JasperMessage.class.cast(value);
    }
}
